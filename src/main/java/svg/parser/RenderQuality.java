/*
 * Lists three quality hints: auto, optimizeQuality and optimizeSpeed.
 */
package svg.parser;

public enum RenderQuality { auto, optimizeQuality, optimizeSpeed }
