/*
 * Stand-in for the vendor's native library libaijni (not available): implements only the
 * natives of com.ai.jni.JniApi that the app calls, with real AES-128-CBC (PKCS#7 padding)
 * through OpenSSL's libcrypto (EVP API). Scheme, mirrored by the server stand-in:
 *   K(k) = MD5(k), the 16-byte AES key.
 *   encodeAES(key, iv, data)      -> MD5(iv) || AES-CBC(K(key), MD5(iv), data)
 *   decodeAES(key, data)          -> AES-CBC decrypt with K(key), IV = first 16 bytes of data;
 *                                    null if data is shorter than 17 bytes or decryption fails
 *   encodeAESbyComm(data)         -> like encodeAES with key "aijni-comm" and a random IV
 *   decodeAESbyComm(key, data)    -> like decodeAES
 *   get_dev(id, ran)              -> AES-CBC(key, iv, ran), bare ciphertext, with the key and IV
 *                                    made from the time stamp ran as TestSoActivity rebuilds them:
 *                                    d[i] = "0123456789ABCDEF"[(ran[i % n] + i) % 16], i < 32;
 *                                    key = d[0..8) d[24..32), iv = d[8..24)
 * The callers pass the key first, whatever the parameter names in JniApi.java say.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#define BLOCK 16

static const char COMM_KEY[] = "aijni-comm";

/* Copies a Java byte[] into a malloc'd buffer (null array -> empty). Returns NULL on failure. */
static unsigned char *copy_bytes(JNIEnv *env, jbyteArray arr, int *len)
{
    int n = arr == NULL ? 0 : (*env)->GetArrayLength(env, arr);
    unsigned char *buf = malloc(n > 0 ? n : 1);
    if (buf == NULL)
        return NULL;
    if (n > 0)
        (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *) buf);
    *len = n;
    return buf;
}

static int md5(const unsigned char *data, int len, unsigned char out[BLOCK])
{
    unsigned int outlen = 0;
    return EVP_Digest(data, (size_t) len, out, &outlen, EVP_md5(), NULL) == 1 && outlen == BLOCK;
}

static jbyteArray to_java(JNIEnv *env, const unsigned char *buf, int len)
{
    jbyteArray out = (*env)->NewByteArray(env, len);
    if (out != NULL && len > 0)
        (*env)->SetByteArrayRegion(env, out, 0, len, (const jbyte *) buf);
    return out;
}

/* AES-128-CBC with PKCS#7 padding; enc = 1 encrypts, 0 decrypts. Returns output length or -1. */
static int aes_cbc(int enc, const unsigned char key[BLOCK], const unsigned char iv[BLOCK],
                   const unsigned char *in, int inlen, unsigned char *out)
{
    int len = 0, fin = 0, ok;
    EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
    if (ctx == NULL)
        return -1;
    ok = EVP_CipherInit_ex(ctx, EVP_aes_128_cbc(), NULL, key, iv, enc) == 1
        && EVP_CipherUpdate(ctx, out, &len, in, inlen) == 1
        && EVP_CipherFinal_ex(ctx, out + len, &fin) == 1;
    EVP_CIPHER_CTX_free(ctx);
    return ok ? len + fin : -1;
}

/* Returns IV || ciphertext of data under K(key), or null on failure. */
static jbyteArray encode(JNIEnv *env, const unsigned char *key, int keylen,
                         const unsigned char iv[BLOCK], jbyteArray data)
{
    unsigned char k[BLOCK];
    unsigned char *in, *out;
    int inlen, outlen;
    jbyteArray result = NULL;

    if (!md5(key, keylen, k))
        return NULL;
    in = copy_bytes(env, data, &inlen);
    if (in == NULL)
        return NULL;
    out = malloc(BLOCK + inlen + BLOCK);
    if (out != NULL) {
        memcpy(out, iv, BLOCK);
        outlen = aes_cbc(1, k, iv, in, inlen, out + BLOCK);
        if (outlen >= 0)
            result = to_java(env, out, BLOCK + outlen);
        free(out);
    }
    free(in);
    return result;
}

/* Decrypts IV || ciphertext under K(key); null if too short or decryption fails. */
static jbyteArray decode(JNIEnv *env, jbyteArray key, jbyteArray data)
{
    unsigned char k[BLOCK];
    unsigned char *kb, *in, *out;
    int keylen, inlen, outlen, ok;
    jbyteArray result = NULL;

    kb = copy_bytes(env, key, &keylen);
    if (kb == NULL)
        return NULL;
    ok = md5(kb, keylen, k);
    free(kb);
    if (!ok)
        return NULL;
    in = copy_bytes(env, data, &inlen);
    if (in == NULL)
        return NULL;
    if (inlen > BLOCK) {
        out = malloc(inlen);
        if (out != NULL) {
            outlen = aes_cbc(0, k, in, in + BLOCK, inlen - BLOCK, out);
            if (outlen >= 0)
                result = to_java(env, out, outlen);
            free(out);
        }
    }
    free(in);
    return result;
}

/* Copies a Java byte[] and hashes it into an IV. */
static int md5_of(JNIEnv *env, jbyteArray arr, unsigned char out[BLOCK])
{
    int len, ok;
    unsigned char *buf = copy_bytes(env, arr, &len);
    if (buf == NULL)
        return 0;
    ok = md5(buf, len, out);
    free(buf);
    return ok;
}

JNIEXPORT jbyteArray JNICALL
Java_com_ai_jni_JniApi_encodeAES(JNIEnv *env, jobject self, jbyteArray key, jbyteArray iv, jbyteArray data)
{
    unsigned char ivb[BLOCK];
    unsigned char *kb;
    int keylen;
    jbyteArray result = NULL;

    if (!md5_of(env, iv, ivb))
        return NULL;
    kb = copy_bytes(env, key, &keylen);
    if (kb == NULL)
        return NULL;
    result = encode(env, kb, keylen, ivb, data);
    free(kb);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_com_ai_jni_JniApi_decodeAES(JNIEnv *env, jobject self, jbyteArray key, jbyteArray data)
{
    return decode(env, key, data);
}

JNIEXPORT jbyteArray JNICALL
Java_com_ai_jni_JniApi_encodeAESbyComm(JNIEnv *env, jobject self, jbyteArray data)
{
    unsigned char ivb[BLOCK];
    if (RAND_bytes(ivb, BLOCK) != 1)
        return NULL;
    return encode(env, (const unsigned char *) COMM_KEY, (int) strlen(COMM_KEY), ivb, data);
}

JNIEXPORT jbyteArray JNICALL
Java_com_ai_jni_JniApi_decodeAESbyComm(JNIEnv *env, jobject self, jbyteArray key, jbyteArray data)
{
    return decode(env, key, data);
}

JNIEXPORT jbyteArray JNICALL
Java_com_ai_jni_JniApi_get_1dev(JNIEnv *env, jobject self, jbyteArray id, jbyteArray ran)
{
    static const char hex[] = "0123456789ABCDEF";
    unsigned char d[2 * BLOCK], key[BLOCK], *in, *out;
    int inlen, outlen, i;
    jbyteArray result = NULL;

    in = copy_bytes(env, ran, &inlen);
    if (in == NULL || inlen == 0) {
        free(in);
        return NULL;
    }
    for (i = 0; i < 2 * BLOCK; i++)
        d[i] = (unsigned char) hex[(in[i % inlen] + i) % 16];
    memcpy(key, d, 8);
    memcpy(key + 8, d + 24, 8);
    out = malloc(inlen + BLOCK);
    if (out != NULL) {
        outlen = aes_cbc(1, key, d + 8, in, inlen, out);
        if (outlen >= 0)
            result = to_java(env, out, outlen);
        free(out);
    }
    free(in);
    return result;
}
