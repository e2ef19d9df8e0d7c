/* The app's native library: stringFromJNI gives the settings server's base URL, set by the build. */
#include <jni.h>

#ifndef SETTINGS_BASE_URL
#define SETTINGS_BASE_URL "https://backend.example/"
#endif

JNIEXPORT jstring JNICALL
Java_com_ixvetec_Moviestylephotoeditor_MyAppControl_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SETTINGS_BASE_URL);
}
