precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform float progress;

// Cross-fade from the outgoing clip to the incoming clip as progress goes from 0 to 1.
void main() {
    vec4 from = texture2D(inputImageTexture, textureCoordinate);
    vec4 to = texture2D(inputImageTexture2, textureCoordinate);
    gl_FragColor = mix(from, to, progress);
}
