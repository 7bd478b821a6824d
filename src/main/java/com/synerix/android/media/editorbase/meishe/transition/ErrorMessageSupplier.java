/*
 * Builds a log message only when called: kind 0 gives the shader compile error for value, any
 * other kind a minBufferSize message. The constructor takes value before kind.
 */
package com.synerix.android.media.editorbase.meishe.transition;

import functions.Block0;

public final class ErrorMessageSupplier implements Block0 {
	public final int kind;
	public final int value;

	public ErrorMessageSupplier(int value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		int value = this.value;
		switch (i) {
			case 0:
				return strings.StringFormatter.concatWithSuffix("Could not compile shader ", value, ":");
			default:
				return strings.StringFormatter.concat("minBufferSize:", value);
		}
	}
}
