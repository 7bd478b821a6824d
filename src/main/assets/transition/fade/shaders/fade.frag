precision highp float;
uniform sampler2D iChannel0;
uniform sampler2D iChannel1;
uniform lowp float progress;
varying vec2 vTextureCoord;
void main() {
    gl_FragColor = mix(texture2D(iChannel0, vTextureCoord), texture2D(iChannel1, vTextureCoord), progress);
}
