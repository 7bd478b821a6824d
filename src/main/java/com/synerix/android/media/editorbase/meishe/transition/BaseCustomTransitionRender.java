/*
 * Renders a custom video transition for the Meishe SDK with OpenGL ES 2.0. It builds a shader
 * program once from sources a subclass supplies. On each frame it draws a full-screen quad into
 * the output frame's texture, with the outgoing frame on texture unit 0 and the incoming frame on
 * unit 1. The SDK callbacks share programId, the locations and vertexBuffer. onInit must run
 * before onRender, since it allocates vertexBuffer and onCleanup clears it. Subclasses add
 * locations in queryLocations and uniforms in applyExtraUniforms.
 */
package com.synerix.android.media.editorbase.meishe.transition;

import android.opengl.GLES20;
import android.util.Log;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.download.MessageSupplier;
import com.meicam.sdk.NvsCustomVideoTransition;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class BaseCustomTransitionRender implements NvsCustomVideoTransition.Renderer {
	/**
	 * Direct native-order buffer made in onInit, refilled from vertexData on every render and
	 * passed to glVertexAttribPointer.
	 */
	public FloatBuffer vertexBuffer;
	/**
	 * Linked program name; 0 means not built yet or failed, so prepareShaderProgram tries again on
	 * its next call.
	 */
	public int programId = 0;
	/**
	 * These locations stay -1 until queryLocations runs after a successful link; GL ignores
	 * uniform calls made on location -1.
	 */
	public int posAttrLocation = -1;
	public int texCoordAttrLocation = -1;
	public int progressLocation = -1;
	public int resolutionLocation = -1;
	/**
	 * The iResolution vec3, holding the incoming frame's width, height and 1. onRender writes it
	 * before applyExtraUniforms reads it.
	 */
	public final FloatBuffer resolutionBuffer = FloatBuffer.allocate(3);
	/**
	 * Four vertices of six floats each; the layout is described in onRender.
	 */
	public final float[] vertexData = new float[24];

	/**
	 * Reads one pending GL error flag and throws on any non-zero code, which aborts the current
	 * render. Logging depends on the level check, but the exception is thrown either way.
	 */
	public static void checkGlError(String msg) {
		int error = GLES20.glGetError();
		if (error == 0) {
			return;
		}
		if (CommonUtils.isLevelEnabled(6)) {
			String fullMessage = msg + ": glError " + error;
			Log.e("BaseCustomTransitionRender", fullMessage);
			if (CommonUtils.debugEnabled && LogHelper.enabled) {
				LogHelper.print(4, "BaseCustomTransitionRender", fullMessage);
			}
		}
		throw new RuntimeException(msg + ": glError " + error);
	}

	/**
	 * Returns the shader name, or 0 on a failed compile; in that case it logs the info log and
	 * deletes the shader first. Callers pass 35633 (GL_VERTEX_SHADER) or 35632
	 * (GL_FRAGMENT_SHADER).
	 */
	public static int compileShader(int shaderType, String source) {
		int shader = GLES20.glCreateShader(shaderType);
		checkGlError("glCreateShader type=" + shaderType);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] compiled = new int[1];
		// 35713 is GL_COMPILE_STATUS; a result of 0 means the source did not compile.
		GLES20.glGetShaderiv(shader, 35713, compiled, 0);
		if (compiled[0] == 0) {
			// ErrorMessageSupplier(shaderType, 0) yields "Could not compile shader <type>:".
			CommonUtils.logError("BaseCustomTransitionRender", new ErrorMessageSupplier(shaderType, 0));
			String infoLog = GLES20.glGetShaderInfoLog(shader);
			if (CommonUtils.isLevelEnabled(6)) {
				Log.e("BaseCustomTransitionRender", infoLog);
				if (CommonUtils.debugEnabled && LogHelper.enabled) {
					LogHelper.print(4, "BaseCustomTransitionRender", infoLog);
				}
			}
			GLES20.glDeleteShader(shader);
			shader = 0;
		}
		return shader;
	}

	public abstract String getFragmentSource();

	public abstract String getVertexSource();

	public void queryLocations() {
		posAttrLocation = GLES20.glGetAttribLocation(programId, "posAttr");
		texCoordAttrLocation = GLES20.glGetAttribLocation(programId, "texCoordAttr");
		progressLocation = GLES20.glGetUniformLocation(programId, "progress");
		resolutionLocation = GLES20.glGetUniformLocation(programId, "iResolution");
	}

	/**
	 * Builds and links the program once and caches it; after that every call returns true at once.
	 * The fragment shader is compiled only if the vertex shader compiled. Any failure returns
	 * false and leaves programId at 0.
	 */
	public final boolean prepareShaderProgram() {
		if (CommonUtils.isLevelEnabled(2)) {
			Log.v("BaseCustomTransitionRender", "prepareShaderProgram");
			if (CommonUtils.debugEnabled) {
				LogHelper.verbose("BaseCustomTransitionRender", "prepareShaderProgram");
			}
		}
		if (programId != 0) {
			return true;
		}
		String vertexSource = getVertexSource();
		String fragmentSource = getFragmentSource();
		if (CommonUtils.isLevelEnabled(2)) {
			Log.v("BaseCustomTransitionRender", "createProgram");
			if (CommonUtils.debugEnabled) {
				LogHelper.verbose("BaseCustomTransitionRender", "createProgram");
			}
		}
		int program = 0;
		int vertexShader = compileShader(35633, vertexSource);
		if (vertexShader != 0) {
			int fragmentShader = compileShader(35632, fragmentSource);
			if (fragmentShader != 0) {
				program = GLES20.glCreateProgram();
				if (program == 0 && CommonUtils.isLevelEnabled(6)) {
					Log.e("BaseCustomTransitionRender", "Could not create program");
					if (CommonUtils.debugEnabled && LogHelper.enabled) {
						LogHelper.print(4, "BaseCustomTransitionRender", "Could not create program");
					}
				}

				GLES20.glAttachShader(program, vertexShader);
				checkGlError("glAttachShader");
				GLES20.glAttachShader(program, fragmentShader);
				checkGlError("glAttachShader");
				GLES20.glLinkProgram(program);
				int[] linked = new int[1];
				// 35714 is GL_LINK_STATUS; any value other than 1 (GL_TRUE) is treated as a failed
				// link and deletes the program.
				GLES20.glGetProgramiv(program, 35714, linked, 0);
				if (linked[0] != 1) {
					if (CommonUtils.isLevelEnabled(6)) {
						Log.e("BaseCustomTransitionRender", "Could not link program: ");
						if (CommonUtils.debugEnabled && LogHelper.enabled) {
							LogHelper.print(4, "BaseCustomTransitionRender", "Could not link program: ");
						}
					}

					String infoLog = GLES20.glGetProgramInfoLog(program);
					if (CommonUtils.isLevelEnabled(6)) {
						Log.e("BaseCustomTransitionRender", infoLog);
						if (CommonUtils.debugEnabled && LogHelper.enabled) {
							LogHelper.print(4, "BaseCustomTransitionRender", infoLog);
						}
					}

					GLES20.glDeleteProgram(program);
					program = 0;
				}

				// Once linked, the shaders are not needed; deleting them only flags them, and GL
				// frees them together with the program.
				GLES20.glDeleteShader(vertexShader);
				GLES20.glDeleteShader(fragmentShader);
			} else {
				GLES20.glDeleteShader(vertexShader);
			}
		}

		programId = program;
		if (program == 0) {
			return false;
		}
		// Locations are valid only for a linked program, so they are read after the link succeeds.
		queryLocations();
		int iChannel1Loc = GLES20.glGetUniformLocation(programId, "iChannel1");
		int iChannel0Loc = GLES20.glGetUniformLocation(programId, "iChannel0");
		// glUniform1i needs the program to be current. This ties sampler iChannel0 to unit 0 and
		// iChannel1 to unit 1, matching the binds in onRender.
		GLES20.glUseProgram(programId);
		GLES20.glUniform1i(iChannel0Loc, 0);
		GLES20.glUniform1i(iChannel1Loc, 1);
		return true;
	}

	public abstract void applyExtraUniforms(NvsCustomVideoTransition.RenderContext renderContext);

	@Override
	public void onCleanup() {
		CommonUtils.logVerbose("BaseCustomTransitionRender", new MessageSupplier(2));
		// Resetting programId to 0 makes the next prepareShaderProgram rebuild the program.
		int pid = programId;
		if (pid != 0) {
			GLES20.glDeleteProgram(pid);
			programId = 0;
		}
		vertexBuffer = null;
	}

	@Override
	public final void onInit() {
		CommonUtils.logVerbose("BaseCustomTransitionRender", new MessageSupplier(4));
		// 96 bytes hold the 24 floats at 4 bytes each; GL reads vertex data from a direct buffer
		// in native byte order.
		ByteBuffer bb = ByteBuffer.allocateDirect(96).order(ByteOrder.nativeOrder());
		vertexBuffer = bb.asFloatBuffer();
	}

	@Override
	public final void onPreloadResources() {
		CommonUtils.logVerbose("BaseCustomTransitionRender", new MessageSupplier(3));
		// Builds the program before the first frame. The result is ignored because onRender checks
		// it again and skips drawing while it fails.
		prepareShaderProgram();
	}

	@Override
	public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
		if (!prepareShaderProgram()) {
			return;
		}

		NvsCustomVideoTransition.VideoFrame comingIn = renderContext.comingInVideoFrame;
		int comingWidth = comingIn.width;
		int comingHeight = comingIn.height;

		resolutionBuffer.put(0, (float) comingWidth);
		resolutionBuffer.put(1, (float) comingHeight);
		resolutionBuffer.put(2, 1.0f);

		int textureId = renderContext.outputVideoFrame.texId;
		// Binds the output texture with nearest filtering (3553 GL_TEXTURE_2D, 9728 GL_NEAREST).
		// It then attaches the texture as color attachment 0 of the bound framebuffer (36160,
		// 36064), so the draw writes into the output frame.
		GLES20.glBindTexture(3553, textureId);
		GLES20.glTexParameteri(3553, 10241, 9728);
		GLES20.glTexParameteri(3553, 10240, 9728);
		GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);

		NvsCustomVideoTransition.VideoFrame outputFrame = renderContext.outputVideoFrame;
		GLES20.glViewport(0, 0, outputFrame.width, outputFrame.height);
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// 16384 is GL_COLOR_BUFFER_BIT; the whole viewport is cleared to opaque black.
		GLES20.glClear(16384);
		GLES20.glUseProgram(programId);
		int progressLoc = progressLocation;
		GLES20.glUniform1f(progressLoc, renderContext.progress);

		// Runs before the two transition frames are bound. Subclass binds on units 2 and up stay
		// in place, and the active unit ends on unit 0 below.
		applyExtraUniforms(renderContext);

		// The outgoing frame goes to unit 0 (33984) and the incoming frame to unit 1 (33985).
		GLES20.glActiveTexture(33984);
		GLES20.glBindTexture(3553, renderContext.outGoingVideoFrame.texId);
		GLES20.glTexParameteri(3553, 10241, 9728);
		GLES20.glTexParameteri(3553, 10240, 9728);
		GLES20.glActiveTexture(33985);
		GLES20.glBindTexture(3553, renderContext.comingInVideoFrame.texId);
		GLES20.glTexParameteri(3553, 10241, 9728);
		GLES20.glTexParameteri(3553, 10240, 9728);
		GLES20.glActiveTexture(33984);

		if (CommonUtils.isLevelEnabled(3)) {
			String msg = "renderContext.progress:" + renderContext.progress;
			Log.d("BaseCustomTransitionRender", msg);
			if (CommonUtils.debugEnabled) {
				LogHelper.debug("BaseCustomTransitionRender", msg);
			}
		}

		boolean comingUpsideDown = renderContext.comingInVideoFrame.isUpsideDownTexture;
		boolean goingUpsideDown = renderContext.outGoingVideoFrame.isUpsideDownTexture;

		// Interleaved per vertex: position, incoming texture coordinate, outgoing texture coordinate
		vertexData[0] = -1.0f;
		vertexData[1] = 1.0f;
		vertexData[2] = 0.0f;
		// Positions (-1,1), (-1,-1), (1,1), (1,-1) cover clip space as a triangle strip. An
		// upside-down frame swaps v between 0 and 1; for example, the top-left incoming coordinate
		// is (0,1) normally and (0,0) when comingUpsideDown is true.
		vertexData[3] = comingUpsideDown ? 0.0f : 1.0f;
		vertexData[4] = 0.0f;
		vertexData[5] = goingUpsideDown ? 0.0f : 1.0f;

		vertexData[6] = -1.0f;
		vertexData[7] = -1.0f;
		vertexData[8] = 0.0f;
		vertexData[9] = comingUpsideDown ? 1.0f : 0.0f;
		vertexData[10] = 0.0f;
		vertexData[11] = goingUpsideDown ? 1.0f : 0.0f;

		vertexData[12] = 1.0f;
		vertexData[13] = 1.0f;
		vertexData[14] = 1.0f;
		vertexData[15] = comingUpsideDown ? 0.0f : 1.0f;
		vertexData[16] = 1.0f;
		vertexData[17] = goingUpsideDown ? 0.0f : 1.0f;

		vertexData[18] = 1.0f;
		vertexData[19] = -1.0f;
		vertexData[20] = 1.0f;
		vertexData[21] = comingUpsideDown ? 1.0f : 0.0f;
		vertexData[22] = 1.0f;
		vertexData[23] = goingUpsideDown ? 1.0f : 0.0f;

		// Rewinding before and after the put makes the attribute pointer start at float 0.
		vertexBuffer.position(0);
		vertexBuffer.put(vertexData);
		vertexBuffer.position(0);

		FloatBuffer floatBuffer = vertexBuffer;
		int posLoc = posAttrLocation;
		// A stride of 24 bytes is six floats per vertex; posAttr reads two floats (5126 is
		// GL_FLOAT) at offset 0.
		GLES20.glVertexAttribPointer(posLoc, 2, 5126, false, 24, vertexBuffer);
		// Setting position to 2 makes texCoordAttr read floats 2 and 3, the incoming-frame
		// coordinate.
		floatBuffer.position(2);
		int texCoordLoc = texCoordAttrLocation;
		GLES20.glVertexAttribPointer(texCoordLoc, 2, 5126, false, 24, vertexBuffer);
		GLES20.glEnableVertexAttribArray(posAttrLocation);
		GLES20.glEnableVertexAttribArray(texCoordAttrLocation);
		int mode = 5;
		// Mode 5 is GL_TRIANGLE_STRIP, so four vertices make two triangles.
		GLES20.glDrawArrays(mode, 0, 4);
		GLES20.glDisableVertexAttribArray(posAttrLocation);
		GLES20.glDisableVertexAttribArray(texCoordAttrLocation);
		GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
	}
}
