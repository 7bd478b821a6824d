/*
 * Draws a vector image tree onto a Canvas. drawGroup walks groups recursively, composing each
 * group's local matrix with its parent's. For every path it builds geometry from the path nodes,
 * optionally trims it, then either clips the canvas or fills and strokes it. The path, matrix,
 * PathMeasure and paints are fields reused for every path, so each draw overwrites the previous
 * one's state. The copy constructor rebuilds the group tree against a fresh name map.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import app.collection.VectorNameMap;
import app.color.GradientColor;
import app.graphics.PathNodes;

import java.util.ArrayList;

public final class VectorRenderer {

    public static final Matrix IDENTITY_MATRIX = new Matrix();

    /**
     * This map is passed to the group copy constructor and receives the root renderer under
     * rootName.
     */
    public final VectorNameMap nameMap;

    public final MattingControllerModule rootGroup;

    /**
     * Created lazily with anti-aliasing on the first filled path, then reused for every later
     * fill.
     */
    public Paint fillPaint;

    /**
     * Created lazily on the first stroked path, then reused; its join and cap persist between
     * paths.
     */
    public Paint strokePaint;

    /**
     * Created only when a path needs trimming, then reused.
     */
    public PathMeasure pathMeasure;

    /**
     * Scratch path in viewport units, rebuilt from each path's nodes and replaced by the trimmed
     * segments when trimming applies.
     */
    public final Path path;

    /**
     * Scratch path in pixels: the geometry transformed by pathMatrix, which is what gets clipped,
     * filled or stroked.
     */
    public final Path renderPath;

    /**
     * The group transform followed by the viewport-to-pixel scale, rewritten for every path. It is
     * also used as the local matrix of gradient shaders.
     */
    public final Matrix pathMatrix = new Matrix();

    public float baseWidth = 0.0f;

    public float baseHeight = 0.0f;

    /**
     * Viewport size in path units. drawGroup divides the target width and height by these, so they
     * must be set to nonzero values before drawing, because the zero defaults give infinite
     * scales.
     */
    public float viewportWidth = 0.0f;

    public float viewportHeight = 0.0f;

    /**
     * Overall opacity in the range 0 to 255. The shown code only stores and converts it; drawGroup
     * does not apply it.
     */
    public int rootAlpha = 255;

    public String rootName = null;

    public Boolean stateful = null;

    public VectorRenderer() {
        this.nameMap = new VectorNameMap();
        this.rootGroup = new MattingControllerModule();
        this.path = new Path();
        this.renderPath = new Path();
    }

    /**
     * Copy constructor: duplicates the scratch paths and sizes, rebuilds the group tree against a
     * new name map and carries stateful over. Paints and PathMeasure start null and are recreated
     * on demand.
     */
    public VectorRenderer(VectorRenderer vectorRenderer) {
        this.nameMap = new VectorNameMap(0);
        this.rootGroup = new MattingControllerModule(vectorRenderer.rootGroup, this.nameMap);
        this.path = new Path(vectorRenderer.path);
        this.renderPath = new Path(vectorRenderer.renderPath);
        this.baseWidth = vectorRenderer.baseWidth;
        this.baseHeight = vectorRenderer.baseHeight;
        this.viewportWidth = vectorRenderer.viewportWidth;
        this.viewportHeight = vectorRenderer.viewportHeight;
        this.rootAlpha = vectorRenderer.rootAlpha;
        this.rootName = vectorRenderer.rootName;
        // Registers this copy, not the source, under the root name, so name lookups on the copy
        // resolve to it; a null name registers nothing.
        String name = vectorRenderer.rootName;
        if (name != null) {
            this.nameMap.put(name, this);
        }
        this.stateful = vectorRenderer.stateful;
    }

    /**
     * Sets group.combinedMatrix to the parent matrix pre-multiplied by the group's localMatrix,
     * then draws the children in list order. The canvas save/restore pair limits any clip path to
     * the rest of this group: a clip child constrains the siblings after it and their nested
     * groups, but not the parent's later children.
     */
    public final void drawGroup(MattingControllerModule group, Matrix matrix, Canvas canvas, int width, int height) {
        Matrix groupMatrix = group.combinedMatrix;
        groupMatrix.set(matrix);
        Matrix localMatrix = group.localMatrix;
        groupMatrix.preConcat(localMatrix);
        canvas.save();
        int index = 0;
        while (true) {
            ArrayList children = group.children;
            if (index >= children.size()) {
                canvas.restore();
                return;
            }
            RankClipAdapter child = (RankClipAdapter) children.get(index);
            if (child instanceof MattingControllerModule) {
                drawGroup((MattingControllerModule) child, groupMatrix, canvas, width, height);
            } else if (child instanceof VectorPath) {
                VectorPath vectorPath = (VectorPath) child;
                // Viewport-to-pixel scale per axis; for example, width 96 over viewportWidth 24
                // gives 4. minScale keeps the smaller axis for the stroke width.
                float scaleX = width / this.viewportWidth;
                float scaleY = height / this.viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.pathMatrix;
                pathMatrix.set(groupMatrix);
                pathMatrix.postScale(scaleX, scaleY);
                // Maps unit vectors (0,1) and (1,0) through the group matrix to get the matrix's
                // scale: the absolute cross product over the longer mapped length. Scale 2 on x
                // and 3 on y maps them to (0,3) and (2,0): lengths 3 and 2, cross product 6,
                // giving 6 / 3 = 2, the smaller axis. A matrix that collapses an axis gives 0.
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                groupMatrix.mapVectors(unitVectors);
                float lengthY = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float lengthX = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float crossProduct = (unitVectors[1] * unitVectors[2]) - (unitVectors[0] * unitVectors[3]);
                float maxLength = Math.max(lengthY, lengthX);
                float matrixScale = 0.0f;
                if (maxLength > 0.0f) {
                    matrixScale = Math.abs(crossProduct) / maxLength;
                }
                // A zero scale means the path would be invisible, so it is skipped entirely, clip
                // paths included.
                if (matrixScale != 0.0f) {
                    vectorPath.getClass();
                    Path path = this.path;
                    path.reset();
                    PathNodes[] pathNodes = vectorPath.pathNodes;
                    // Null nodes leave the path empty.
                    if (pathNodes != null) {
                        PathNodes.toPath(pathNodes, path);
                    }
                    Path renderPath = this.renderPath;
                    renderPath.reset();
                    if (vectorPath instanceof VectorClipPath) {
                        // fillType 0 selects non-zero winding; any other value selects even-odd.
                        renderPath.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        renderPath.addPath(path, pathMatrix);
                        canvas.clipPath(renderPath);
                    } else {
                        ExportProFeatureAdapter exportProFeatureAdapter = (ExportProFeatureAdapter) vectorPath;
                        float trimStart = exportProFeatureAdapter.trimPathStart;
                        // Trims only when the visible range is not the full 0 to 1. The offset
                        // shifts both ends, and % 1 wraps them back into range.
                        if (trimStart != 0.0f || exportProFeatureAdapter.trimPathEnd != 1.0f) {
                            float trimOffset = exportProFeatureAdapter.trimPathOffset;
                            // For example, start 0.6, end 1.0 and offset 0.2 give start 0.8 and
                            // end 0.2. startDistance then exceeds endDistance, so the two-segment
                            // branch below joins the tail of the path to its head.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (exportProFeatureAdapter.trimPathEnd + trimOffset) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            // With forceClosed false, the length is measured along the open
                            // contour.
                            this.pathMeasure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startDistance = start * length;
                            float endDistance = end * length;
                            path.reset();
                            // Trimmed range wraps past the end of the path
                            if (startDistance > endDistance) {
                                this.pathMeasure.getSegment(startDistance, length, path, true);
                                this.pathMeasure.getSegment(0.0f, endDistance, path, true);
                            } else {
                                this.pathMeasure.getSegment(startDistance, endDistance, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        renderPath.addPath(path, pathMatrix);
                        GradientColor fillColor = exportProFeatureAdapter.fillColor;
                        // A path is filled only when it has a gradient shader or a nonzero color
                        // int; color 0 skips the fill.
                        boolean hasFill = ((Shader) fillColor.data) != null || fillColor.index != 0;
                        PorterDuff.Mode mode = AdjustFragment.DEFAULT_TINT_MODE;
                        if (hasFill) {
                            if (this.fillPaint == null) {
                                Paint paint = new Paint(1);
                                this.fillPaint = paint;
                                paint.setStyle(Paint.Style.FILL);
                            }
                            Paint fillPaint = this.fillPaint;
                            Object fillShader = fillColor.data;
                            if (((Shader) fillShader) != null) {
                                Shader shader = (Shader) fillShader;
                                // Shader coordinates follow the same transform as the path, so
                                // gradients line up with the drawn geometry. The alpha is then
                                // fillAlpha scaled to 0 to 255 and rounded.
                                shader.setLocalMatrix(pathMatrix);
                                fillPaint.setShader(shader);
                                fillPaint.setAlpha(Math.round(exportProFeatureAdapter.fillAlpha * 255.0f));
                            } else {
                                fillPaint.setShader(null);
                                fillPaint.setAlpha(255);
                                // Keeps the RGB bits and multiplies the color's own alpha by
                                // fillAlpha, truncating. For example, 0x80FF0000 with fillAlpha
                                // 0.5 gives alpha 64, which is 0x40FF0000.
                                fillPaint.setColor((fillColor.index & 16777215) | (((int) (Color.alpha(fillColor.index) * exportProFeatureAdapter.fillAlpha)) << 24));
                            }
                            // The color filter is cleared each time because the paint object is
                            // shared across paths.
                            fillPaint.setColorFilter(null);
                            renderPath.setFillType(exportProFeatureAdapter.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(renderPath, fillPaint);
                        }
                        GradientColor strokeColor = exportProFeatureAdapter.strokeColor;
                        if (((Shader) strokeColor.data) != null || strokeColor.index != 0) {
                            if (this.strokePaint == null) {
                                Paint paint = new Paint(1);
                                this.strokePaint = paint;
                                paint.setStyle(Paint.Style.STROKE);
                            }
                            Paint strokePaint = this.strokePaint;
                            // Join and cap are set only when present, so a null value keeps
                            // whatever the shared stroke paint last had.
                            Paint.Join join = exportProFeatureAdapter.strokeLineJoin;
                            if (join != null) {
                                strokePaint.setStrokeJoin(join);
                            }
                            Paint.Cap cap = exportProFeatureAdapter.strokeLineCap;
                            if (cap != null) {
                                strokePaint.setStrokeCap(cap);
                            }
                            strokePaint.setStrokeMiter(exportProFeatureAdapter.strokeMiterLimit);
                            Object strokeShader = strokeColor.data;
                            if (((Shader) strokeShader) != null) {
                                Shader shader = (Shader) strokeShader;
                                shader.setLocalMatrix(pathMatrix);
                                strokePaint.setShader(shader);
                                strokePaint.setAlpha(Math.round(exportProFeatureAdapter.strokeAlpha * 255.0f));
                            } else {
                                strokePaint.setShader(null);
                                strokePaint.setAlpha(255);
                                // Same alpha rule as the fill: the stroke color's alpha times
                                // strokeAlpha, with RGB unchanged.
                                strokePaint.setColor(((int) (Color.alpha(strokeColor.index) * exportProFeatureAdapter.strokeAlpha) << 24) | (strokeColor.index & 16777215));
                            }
                            strokePaint.setColorFilter(null);
                            strokePaint.setStrokeWidth(exportProFeatureAdapter.strokeWidth * (minScale * matrixScale));
                            canvas.drawPath(renderPath, strokePaint);
                        }
                    }
                }
            }
            index++;
        }
    }

    /**
     * Converts 0 to 255 into 0 to 1; for example, 128 gives about 0.502.
     */
    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    /**
     * Truncates rather than rounds: 0.5 stores 127 and 1.0 stores 255. There is no clamping, so
     * inputs outside 0 to 1 store values outside 0 to 255.
     */
    public void setAlpha(float alpha) {
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }
}
