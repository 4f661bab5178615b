/* Stand-in for the game's native (cocos2d-x) library: the natives that the Java side calls, each
   printing one line to stderr, through Java's System.err, that names the call and its value. */
#include <jni.h>

static void say(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID errField = (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;");
	jobject err = (*env)->GetStaticObjectField(env, system, errField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/io/PrintStream"),
			"println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_net_evnetro_coolki_library_CoolkiBase_nativeSetOptionDialogResult(
		JNIEnv *env, jclass cls, jboolean result)
{
	say(env, result ? "nativeSetOptionDialogResult true" : "nativeSetOptionDialogResult false");
}

JNIEXPORT void JNICALL Java_net_evnetro_coolki_library_CoolkiBase_nativeOnSignInSucceeded(
		JNIEnv *env, jclass cls)
{
	say(env, "nativeOnSignInSucceeded");
}

JNIEXPORT void JNICALL Java_net_evnetro_coolki_library_CoolkiBase_nativeOnSignInFailed(
		JNIEnv *env, jclass cls)
{
	say(env, "nativeOnSignInFailed");
}
