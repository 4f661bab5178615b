package net.evnetro.coolki.free;

import net.evnetro.coolki.library.CoolkiBase;

public class MainActivity extends CoolkiBase {

	static {
		System.loadLibrary("game");
	}

	@Override
	protected String getFlurryKey() {
		// A placeholder: no real key exists here.
		return "FLURRY_API_KEY";
	}
}
