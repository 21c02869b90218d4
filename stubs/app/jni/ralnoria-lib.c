/*
 * Stand-in for the tone SDK's native licence library libralnoria-lib.so, which can't be had: the
 * natives of com.ralnoria.tone.RalnoRiaManager. It refuses every key: no key is ever valid and
 * every expiry date is the epoch. build/android-resources.sh compiles it into target/native.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_ralnoria_tone_RalnoRiaManager_getBuildInfo(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "ralnoria-lib stand-in: refuses every key");
}

JNIEXPORT jlong JNICALL Java_com_ralnoria_tone_RalnoRiaManager_getExpiryDate(JNIEnv *env, jobject self, jstring key) {
    return 0;
}

/* 1 would mean a valid key. */
JNIEXPORT jint JNICALL Java_com_ralnoria_tone_RalnoRiaManager_getExpiryNative(JNIEnv *env, jobject self, jstring key) {
    return 0;
}
