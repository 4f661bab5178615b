// Stand-in for the text helper of toString(): the class's simple name and name=value pairs.
package com.google.android.gms.internal;

public final class qo {

	private final StringBuilder text;
	private String separator = "";

	private qo(Object object) {
		text = new StringBuilder(object.getClass().getSimpleName()).append('{');
	}

	public static qo a(Object object) {
		return new qo(object);
	}

	public qo a(String name, Object value) {
		text.append(separator).append(name).append('=').append(value);
		separator = ", ";
		return this;
	}

	@Override
	public String toString() {
		return text + "}";
	}
}
