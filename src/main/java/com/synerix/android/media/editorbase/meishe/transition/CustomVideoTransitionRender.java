/*
 * Drives the base transition renderer from a VFXConfig. Shader sources come from the config or
 * fall back to built-in ones. Option groups become float uniforms, and the first image asset's
 * frames plus one frame from the first video asset become extra textures, iChannel2 and up.
 * queryLocations runs after each link to gather uniform locations and open the video retriever.
 * applyExtraUniforms uploads the images once and a fresh video frame every call, then binds all
 * channels and their sizes.
 */
package com.synerix.android.media.editorbase.meishe.transition;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.vfx.vfx.model.GlSlParam;
import com.synerix.android.vfx.vfx.model.OptionGroup;
import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.synerix.android.vfx.vfx.model.VFXShaderConfig;
import com.bumptech.glide.d_2;
import com.meicam.sdk.NvsCustomVideoTransition;
import com.meicam.sdk.NvsVideoFrameRetriever;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import core.BeatPosition;
import core.Lazy;

import vfx.asset.ImagesAsset;
import vfx.asset.VideoAsset;

import strings.StringFormatter;

public final class CustomVideoTransitionRender extends BaseCustomTransitionRender {
	public NvsVideoFrameRetriever frameRetriever;
	/**
	 * Maps uniform location to the option group's default value; every entry is uploaded on each
	 * frame. All names that resolve to -1 share that one key.
	 */
	public final HashMap uniformValues;
	/**
	 * True once the image frames are stored in the channel arrays; onCleanup resets it.
	 */
	public boolean dataUploaded;
	/**
	 * One texture name reused for every video frame upload; onCleanup does not delete it.
	 */
	public final Lazy textureIdLazy = helpers.ClipEffectHelper.lazy(BufferAllocator.DEFAULT);
	public final Lazy unusedLazy;
	/**
	 * Channel texture names; slot 0 feeds iChannel2.
	 */
	public final Lazy channelTextureIdsLazy;
	/**
	 * Three floats per slot (width, height, 1) for the iChannelResolution vec3 array.
	 */
	public final Lazy channelResolutionsLazy;
	public final VFXConfig config;

	public CustomVideoTransitionRender(VFXConfig vFXConfig) {
		super();
		this.config = vFXConfig;
		this.uniformValues = new HashMap();
		this.unusedLazy = helpers.ClipEffectHelper.lazy(new TransitionItemCounter(this));
		this.channelTextureIdsLazy = helpers.ClipEffectHelper.lazy(new IntArrayAllocator(this));
		this.channelResolutionsLazy = helpers.ClipEffectHelper.lazy(new FloatBufferAllocator(this));
	}

	@Override
	public final String getFragmentSource() {
		VFXShaderConfig vFXShaderConfig = this.config.getShader();
		String fragmentShader = vFXShaderConfig != null ? vFXShaderConfig.getFragmentShader() : null;
		// Fallback crossfade: the output is the iChannel1 sample at progress 0 and the iChannel0
		// sample at progress 1. At 0.25 it is three parts iChannel1 to one part iChannel0.
		if (fragmentShader == null) {
			fragmentShader = "uniform sampler2D iChannel0;\n"
					+ "uniform sampler2D iChannel1;\n"
					+ "uniform lowp float progress;\n"
					+ "varying highp vec2 vTextureCoord;\n"
					+ "uniform float iResolution;\n"
					+ "void main()\n"
					+ "{\n"
					+ "    lowp vec4 inComingColor = texture2D(iChannel0, vTextureCoord);\n"
					+ "    lowp vec4 goingColor = texture2D(iChannel1, vTextureCoord);\n"
					+ "    gl_FragColor = mix(goingColor, inComingColor, progress);\n"
					+ "}\n"
					+ "";
		}

		return fragmentShader;
	}

	@Override
	public final String getVertexSource() {
		VFXShaderConfig vFXShaderConfig = this.config.getShader();
		String vertexShader = vFXShaderConfig != null ? vFXShaderConfig.getVertexShader() : null;
		// The fallback passes texCoordAttr through and uses posAttr as the clip-space position,
		// matching the base class's attribute names.
		if (vertexShader == null) {
			vertexShader = "attribute highp vec2 posAttr;\n"
					+ "attribute highp vec2 texCoordAttr;\n"
					+ "varying highp vec2 vTextureCoord;\n"
					+ "void main()\n"
					+ "{\n"
					+ "    vTextureCoord = texCoordAttr;\n"
					+ "    gl_Position = vec4(posAttr, 0, 1);\n"
					+ "}\n"
					+ "";
		}

		return vertexShader;
	}

	@Override
	public final void queryLocations() {
		// Called from prepareShaderProgram after a link, so the locations gathered here belong to
		// the new program.
		super.queryLocations();
		List optionGroups = this.config.getOptionGroups();
		if (optionGroups != null) {
			int size = optionGroups.size();

			for (int index = 0; index < size; ++index) {
				GlSlParam param = ((OptionGroup) optionGroups.get(index)).getName();
				// Only params with a GLSL name get a uniform, which is then held at its default
				// value.
				if (!TextUtils.isEmpty(param.getGlslName())) {
					int location = GLES20.glGetUniformLocation(this.programId, param.getGlslName());
					Float defaultValue = param.getDef();
					this.uniformValues.put(location, defaultValue);
				}
			}
		}

		NvsVideoFrameRetriever fr = this.frameRetriever;
		if (fr != null) {
			// Any retriever from an earlier program build is released, so at most one is held at a
			// time.
			fr.release();
		}

		this.frameRetriever = null;
		VideoAsset videoAssets = null;
		List video = this.config.getVideo();
		if (video != null) {
			// Only the first video asset is used; getOrNull yields null for an empty list.
			videoAssets = (VideoAsset) CollectionsKt.getOrNull(video, 0);

			if (videoAssets != null) {
				String videoPath = videoAssets.video;
				if (videoPath != null) {
					if (this.config.isAssetsRes()) {
						// For an asset-bundled video, a path p becomes assets:/p.
						videoPath = "assets:/" + videoPath;
					}

					if (!TextUtils.isEmpty(videoPath)) {
						NvsVideoFrameRetriever retriever = StreamingContextProvider.getStreamingContext().createVideoFrameRetriever(videoPath);
						this.frameRetriever = retriever;
						if (CommonUtils.isLevelEnabled(3)) {
							String msg = StringFormatter.logDebug("onInit videoPath: ", videoPath, "CustomVideoTransitionRender");
							if (CommonUtils.debugEnabled) {
								LogHelper.debug("CustomVideoTransitionRender", msg);
							}
						}
					}
				}
			}
		}

	}

	@Override
	public final void applyExtraUniforms(NvsCustomVideoTransition.RenderContext renderContext) {
		// onRender filled resolutionBuffer with the incoming frame's size before this call.
		GLES20.glUniform3fv(this.resolutionLocation, 1, this.resolutionBuffer);
		Iterator iterator = this.uniformValues.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			int location = ((Number) entry.getKey()).intValue();
			float value = ((Number) entry.getValue()).floatValue();
			GLES20.glUniform1f(location, value);
		}

		boolean uploaded = this.dataUploaded;
		int max = 0;
		int[] resolution = new int[2];
		int count;
		// Image frames load only once per init; later frames reuse the stored texture names.
		if (!uploaded) {
			int i = 0;

			List itr = this.config.getImage();
			List imagesAsset = null;
			if (itr != null) {

				ImagesAsset imgAssets = (ImagesAsset) CollectionsKt.getOrNull(itr, 0);
				if (imgAssets != null) {
					imagesAsset = imgAssets.frameList;
				}
			}

			List path = imagesAsset;
			if (path != null) {

				for (Object item : path) {
					String path1 = (String) item;
					// The id from d_2.A goes to slot i. The two ints in resolution after the call
					// go to floats 3i and 3i+1, with 1 at 3i+2; for example, i = 2 fills floats 6,
					// 7 and 8.
					Integer textureId = d_2.A(path1, resolution);

					BeatPosition el = new BeatPosition(textureId, resolution);
					Number resource = (Number) el.getFirst();
					int[] size = (int[]) el.getSecond();
					this.getChannelTextureIds()[i] = resource.intValue();
					this.getChannelResolutions().put(i * 3, (float) size[0]);
					this.getChannelResolutions().put(i * 3 + 1, (float) size[1]);
					this.getChannelResolutions().put(i * 3 + 2, 1.0F);
					++i;
				}
			}

			this.dataUploaded = true;
		}

		List config_ = this.config.getVideo();
		// The video frame takes the slot after the image frames. With three image frames, max is
		// 3, so the video uses slot 3 and floats 9 to 11.
		if (config_ != null && config_.size() > 0) {
			List config1 = this.config.getImage();
			if (config1 != null) {
				ImagesAsset imgAssets1 = (ImagesAsset) CollectionsKt.firstOrNull(config1);
				if (imgAssets1 != null) {
					List paths = imgAssets1.frameList;
					if (paths != null) {
						max = paths.size();
					}
				}
			}

			Long duration = this.config.getDuration();
			long dur = duration != null ? duration.longValue() : 2000L;
			// The duration defaults to 2000 when unset; at progress 0.25 that gives 2000 * 1000 *
			// 0.25 = 500000.
			float elapsedTime = dur * 1000 * renderContext.progress;
			if (CommonUtils.isLevelEnabled(3)) {
				String msg = "elapsedTime: " + elapsedTime + " ,config.duration :" + this.config.getDuration();
				Log.d("CustomVideoTransitionRender", msg);
				if (CommonUtils.debugEnabled) {
					LogHelper.debug("CustomVideoTransitionRender", msg);
				}
			}

			Bitmap bitmap = null;
			NvsVideoFrameRetriever frameRetriever = this.frameRetriever;
			if (frameRetriever != null) {
				// Asks for a frame scaled to a height of 640.
				bitmap = frameRetriever.getFrameAtTimeWithCustomVideoFrameHeight((long) elapsedTime, 640);
			}

			if (bitmap != null) {
				GLES20.glBindTexture(3553, ((Number) this.textureIdLazy.getValue()).intValue());
				// GL copies the bitmap into the reused texture, so the bitmap is recycled
				// afterward.
				GLUtils.texImage2D(3553, 0, bitmap, 0);
				this.getChannelTextureIds()[max] = ((Number) this.textureIdLazy.getValue()).intValue();
				FloatBuffer fBuffer = this.getChannelResolutions();
				int offset = max * 3;
				fBuffer.put(offset, (float) bitmap.getWidth());
				this.getChannelResolutions().put(offset + 1, (float) bitmap.getHeight());
				this.getChannelResolutions().put(offset + 2, 1.0F);
				bitmap.recycle();
			}
		}

		int length = this.getChannelTextureIds().length;

		// Extra channels start at texture unit 2, after the two transition frames
		for (int index = 0; index < length; ++index) {
			int next = index + 2;
			// Looked up on every call; a sampler the shader lacks gives -1, which glUniform1i
			// ignores.
			int location = GLES20.glGetUniformLocation(this.programId, "iChannel" + next);
			GLES20.glActiveTexture(33986 + index);
			GLES20.glBindTexture(3553, this.getChannelTextureIds()[index]);
			GLES20.glUniform1i(location, next);
		}

		int iChannelResolutionsLocation = GLES20.glGetUniformLocation(this.programId, "iChannelResolution");
		// One vec3 per slot. Only absolute puts are used, so the position stays 0 and glUniform3fv
		// reads from the start.
		count = this.getChannelResolutions().capacity() / 3;
		GLES20.glUniform3fv(iChannelResolutionsLocation, count, this.getChannelResolutions());
	}

	public final FloatBuffer getChannelResolutions(){
		return (FloatBuffer) channelResolutionsLazy.getValue();
	}

	public final int[] getChannelTextureIds(){
		return (int[]) this.channelTextureIdsLazy.getValue();
	}

	@Override
	public final void onCleanup() {
		super.onCleanup();
		if (CommonUtils.isLevelEnabled(3)) {
			Log.d("CustomVideoTransitionRender", "onCleanup()");
			if (CommonUtils.debugEnabled) {
				LogHelper.debug("CustomVideoTransitionRender", "onCleanup()");
			}
		}

		// With this false, the next applyExtraUniforms uploads the image frames again.
		this.dataUploaded = false;
		NvsVideoFrameRetriever fr = this.frameRetriever;
		if (fr != null) {
			fr.release();
		}

		this.frameRetriever = null;
		// Deletes every channel texture id except the lazily held video texture, which is kept
		// for reuse after the next init. GL ignores zero names in the array.
		int[] ids = this.getChannelTextureIds().clone();
		if (this.textureIdLazy.isInitialized()) {
			int videoTextureId = ((Number) this.textureIdLazy.getValue()).intValue();
			for (int i = 0; i < ids.length; ++i) {
				if (ids[i] == videoTextureId) {
					ids[i] = 0;
				}
			}
		}
		IntBuffer intBuffer = IntBuffer.wrap(ids);
		intBuffer.position(0);
		GLES20.glDeleteTextures(ids.length, intBuffer);
	}
}
