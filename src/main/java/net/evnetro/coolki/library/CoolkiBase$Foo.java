package net.evnetro.coolki.library;

class CoolkiBase$Foo {
	
	/**
	 * Built from a char array once, at class initialization.
	 */
	static String _k = new String (new char[] {'X','X'});
}
