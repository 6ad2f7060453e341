/*
 * Stand-in for the app's native library (libnative-lib.so), which this project does not hold.
 * The maker's library hides the privacy-policy address; that address is not part of this project,
 * so fusionpolicy() answers an empty string.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_valnonix_diskusage_storageanalyzerwithchart_phoneanalyzer_technoworld_Activities_SplashActivity_fusionpolicy(
        JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "");
}
