/*
 * Stand-in for the app's native library native_secret (not in the tree), the JNI side of
 * com.talbefen.nativecore.SecretBridge. Built by the pom with gcc into target/native/libnative_secret.so.
 * It holds the stand-ins' own keys, not the real server's.
 *
 * Contract (the API and IM server stand-ins do the same in Java):
 *   - Cipher: AES-128-CBC, PKCS#7 (= Java "AES/CBC/PKCS5Padding"); the output is standard Base64 with '='
 *     padding and no line breaks. Text is UTF-8.
 *   - IV: the iv argument, its first 16 bytes, zero-filled when shorter (Java Arrays.copyOf(iv, 16)).
 *   - encryptMsgBase64 / decryptMsgString (IM messages): key = the 16 ASCII bytes "standin-msg-key!".
 *   - encryptConfigBase64 / decryptConfigString: key = the 16 ASCII bytes "standin-cfg-key!".
 *   - encryptRoleBase64(userId, timestamp, nonce, aesKey, iv) (the HTTP "role" header):
 *       plain = userId + "|" + timestamp + "|" + nonce
 *       key   = the UTF-8 bytes of aesKey (the config's aesKeyAndroid), first 16, zero-filled when shorter
 *               (as WsRequestInterceptor builds its key).
 *   - A decrypt of text that is not Base64 or whose padding is wrong throws IllegalArgumentException.
 *   - getWxAppId() = "wx5374616e64496e01", getQQAppId() = "1000000001" (the share/sign-in stand-ins' ids).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static const uint8_t MSG_KEY[16] = "standin-msg-key!";
static const uint8_t CFG_KEY[16] = "standin-cfg-key!";

/* ---- AES-128 (FIPS-197) ---- */

static const uint8_t SBOX[256] = {
    0x63,0x7c,0x77,0x7b,0xf2,0x6b,0x6f,0xc5,0x30,0x01,0x67,0x2b,0xfe,0xd7,0xab,0x76,
    0xca,0x82,0xc9,0x7d,0xfa,0x59,0x47,0xf0,0xad,0xd4,0xa2,0xaf,0x9c,0xa4,0x72,0xc0,
    0xb7,0xfd,0x93,0x26,0x36,0x3f,0xf7,0xcc,0x34,0xa5,0xe5,0xf1,0x71,0xd8,0x31,0x15,
    0x04,0xc7,0x23,0xc3,0x18,0x96,0x05,0x9a,0x07,0x12,0x80,0xe2,0xeb,0x27,0xb2,0x75,
    0x09,0x83,0x2c,0x1a,0x1b,0x6e,0x5a,0xa0,0x52,0x3b,0xd6,0xb3,0x29,0xe3,0x2f,0x84,
    0x53,0xd1,0x00,0xed,0x20,0xfc,0xb1,0x5b,0x6a,0xcb,0xbe,0x39,0x4a,0x4c,0x58,0xcf,
    0xd0,0xef,0xaa,0xfb,0x43,0x4d,0x33,0x85,0x45,0xf9,0x02,0x7f,0x50,0x3c,0x9f,0xa8,
    0x51,0xa3,0x40,0x8f,0x92,0x9d,0x38,0xf5,0xbc,0xb6,0xda,0x21,0x10,0xff,0xf3,0xd2,
    0xcd,0x0c,0x13,0xec,0x5f,0x97,0x44,0x17,0xc4,0xa7,0x7e,0x3d,0x64,0x5d,0x19,0x73,
    0x60,0x81,0x4f,0xdc,0x22,0x2a,0x90,0x88,0x46,0xee,0xb8,0x14,0xde,0x5e,0x0b,0xdb,
    0xe0,0x32,0x3a,0x0a,0x49,0x06,0x24,0x5c,0xc2,0xd3,0xac,0x62,0x91,0x95,0xe4,0x79,
    0xe7,0xc8,0x37,0x6d,0x8d,0xd5,0x4e,0xa9,0x6c,0x56,0xf4,0xea,0x65,0x7a,0xae,0x08,
    0xba,0x78,0x25,0x2e,0x1c,0xa6,0xb4,0xc6,0xe8,0xdd,0x74,0x1f,0x4b,0xbd,0x8b,0x8a,
    0x70,0x3e,0xb5,0x66,0x48,0x03,0xf6,0x0e,0x61,0x35,0x57,0xb9,0x86,0xc1,0x1d,0x9e,
    0xe1,0xf8,0x98,0x11,0x69,0xd9,0x8e,0x94,0x9b,0x1e,0x87,0xe9,0xce,0x55,0x28,0xdf,
    0x8c,0xa1,0x89,0x0d,0xbf,0xe6,0x42,0x68,0x41,0x99,0x2d,0x0f,0xb0,0x54,0xbb,0x16};

static uint8_t INV_SBOX[256];

static uint8_t xtime(uint8_t x) { return (uint8_t) ((x << 1) ^ ((x >> 7) * 0x1b)); }

static uint8_t mul(uint8_t a, uint8_t b) {
    uint8_t r = 0;
    while (b) {
        if (b & 1) r ^= a;
        a = xtime(a);
        b >>= 1;
    }
    return r;
}

/* 11 round keys of 16 bytes */
static void expand_key(const uint8_t key[16], uint8_t rk[176]) {
    uint8_t rcon = 1;
    memcpy(rk, key, 16);
    for (int i = 16; i < 176; i += 4) {
        uint8_t t[4] = {rk[i - 4], rk[i - 3], rk[i - 2], rk[i - 1]};
        if (i % 16 == 0) {
            uint8_t u = t[0];
            t[0] = (uint8_t) (SBOX[t[1]] ^ rcon);
            t[1] = SBOX[t[2]];
            t[2] = SBOX[t[3]];
            t[3] = SBOX[u];
            rcon = xtime(rcon);
        }
        for (int j = 0; j < 4; j++) rk[i + j] = (uint8_t) (rk[i - 16 + j] ^ t[j]);
    }
}

static void shift_rows(uint8_t s[16], int inverse) {
    uint8_t t[16];
    for (int c = 0; c < 4; c++)
        for (int r = 0; r < 4; r++) {
            int from = inverse ? ((c - r + 4) % 4) : ((c + r) % 4);
            t[c * 4 + r] = s[from * 4 + r];
        }
    memcpy(s, t, 16);
}

static void encrypt_block(const uint8_t rk[176], uint8_t s[16]) {
    for (int i = 0; i < 16; i++) s[i] ^= rk[i];
    for (int round = 1; round <= 10; round++) {
        for (int i = 0; i < 16; i++) s[i] = SBOX[s[i]];
        shift_rows(s, 0);
        if (round < 10)
            for (int c = 0; c < 4; c++) {
                uint8_t *p = s + c * 4, a0 = p[0], a1 = p[1], a2 = p[2], a3 = p[3];
                p[0] = (uint8_t) (mul(a0, 2) ^ mul(a1, 3) ^ a2 ^ a3);
                p[1] = (uint8_t) (a0 ^ mul(a1, 2) ^ mul(a2, 3) ^ a3);
                p[2] = (uint8_t) (a0 ^ a1 ^ mul(a2, 2) ^ mul(a3, 3));
                p[3] = (uint8_t) (mul(a0, 3) ^ a1 ^ a2 ^ mul(a3, 2));
            }
        for (int i = 0; i < 16; i++) s[i] ^= rk[round * 16 + i];
    }
}

static void decrypt_block(const uint8_t rk[176], uint8_t s[16]) {
    for (int i = 0; i < 16; i++) s[i] ^= rk[160 + i];
    for (int round = 9; round >= 0; round--) {
        shift_rows(s, 1);
        for (int i = 0; i < 16; i++) s[i] = INV_SBOX[s[i]];
        for (int i = 0; i < 16; i++) s[i] ^= rk[round * 16 + i];
        if (round > 0)
            for (int c = 0; c < 4; c++) {
                uint8_t *p = s + c * 4, a0 = p[0], a1 = p[1], a2 = p[2], a3 = p[3];
                p[0] = (uint8_t) (mul(a0, 14) ^ mul(a1, 11) ^ mul(a2, 13) ^ mul(a3, 9));
                p[1] = (uint8_t) (mul(a0, 9) ^ mul(a1, 14) ^ mul(a2, 11) ^ mul(a3, 13));
                p[2] = (uint8_t) (mul(a0, 13) ^ mul(a1, 9) ^ mul(a2, 14) ^ mul(a3, 11));
                p[3] = (uint8_t) (mul(a0, 11) ^ mul(a1, 13) ^ mul(a2, 9) ^ mul(a3, 14));
            }
    }
}

/* CBC + PKCS#7; returns a malloc'd buffer of *out_len bytes */
static uint8_t *cbc_encrypt(const uint8_t key[16], const uint8_t iv[16], const uint8_t *in, size_t len,
                            size_t *out_len) {
    uint8_t rk[176], prev[16];
    size_t n = (len / 16 + 1) * 16;
    uint8_t *out = malloc(n);
    if (!out) return NULL;
    memcpy(out, in, len);
    memset(out + len, (int) (n - len), n - len);
    expand_key(key, rk);
    memcpy(prev, iv, 16);
    for (size_t i = 0; i < n; i += 16) {
        for (int j = 0; j < 16; j++) out[i + j] ^= prev[j];
        encrypt_block(rk, out + i);
        memcpy(prev, out + i, 16);
    }
    *out_len = n;
    return out;
}

/* returns NULL when the length or the padding is wrong */
static uint8_t *cbc_decrypt(const uint8_t key[16], const uint8_t iv[16], const uint8_t *in, size_t len,
                            size_t *out_len) {
    uint8_t rk[176], prev[16], cur[16];
    if (len == 0 || len % 16 != 0) return NULL;
    uint8_t *out = malloc(len);
    if (!out) return NULL;
    expand_key(key, rk);
    memcpy(prev, iv, 16);
    for (size_t i = 0; i < len; i += 16) {
        memcpy(cur, in + i, 16);
        memcpy(out + i, in + i, 16);
        decrypt_block(rk, out + i);
        for (int j = 0; j < 16; j++) out[i + j] ^= prev[j];
        memcpy(prev, cur, 16);
    }
    uint8_t pad = out[len - 1];
    int ok = pad >= 1 && pad <= 16;
    for (size_t j = 0; ok && j < pad; j++) ok = out[len - 1 - j] == pad;
    if (!ok) {
        free(out);
        return NULL;
    }
    *out_len = len - pad;
    return out;
}

/* ---- Base64 ---- */

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static char *b64_encode(const uint8_t *in, size_t len) {
    char *out = malloc((len + 2) / 3 * 4 + 1), *p = out;
    if (!out) return NULL;
    for (size_t i = 0; i < len; i += 3) {
        uint32_t v = (uint32_t) in[i] << 16;
        if (i + 1 < len) v |= (uint32_t) in[i + 1] << 8;
        if (i + 2 < len) v |= in[i + 2];
        *p++ = B64[(v >> 18) & 63];
        *p++ = B64[(v >> 12) & 63];
        *p++ = i + 1 < len ? B64[(v >> 6) & 63] : '=';
        *p++ = i + 2 < len ? B64[v & 63] : '=';
    }
    *p = 0;
    return out;
}

/* skips white space; returns NULL on any other character outside the alphabet */
static uint8_t *b64_decode(const char *in, size_t *out_len) {
    size_t len = strlen(in), n = 0;
    uint8_t *out = malloc(len / 4 * 3 + 3);
    uint32_t v = 0;
    int bits = 0;
    if (!out) return NULL;
    for (size_t i = 0; i < len; i++) {
        char c = in[i];
        const char *pos;
        if (c == '=') break;
        if (c == ' ' || c == '\n' || c == '\r' || c == '\t') continue;
        if (c == 0 || !(pos = strchr(B64, c))) {
            free(out);
            return NULL;
        }
        v = (v << 6) | (uint32_t) (pos - B64);
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (uint8_t) (v >> bits);
        }
    }
    *out_len = n;
    return out;
}

/* ---- JNI ---- */

static void throw_illegal(JNIEnv *env, const char *msg) {
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (cls) (*env)->ThrowNew(env, cls, msg);
}

/* the string's UTF-8 bytes (String.getBytes("UTF-8"): modified UTF-8 would differ for emoji) */
static uint8_t *utf8_bytes(JNIEnv *env, jstring s, size_t *len) {
    jclass cls = (*env)->GetObjectClass(env, s);
    jmethodID getBytes = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray arr = (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jsize n = (*env)->GetArrayLength(env, arr);
    uint8_t *out = malloc((size_t) n + 1);
    if (!out) return NULL;
    (*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *) out);
    out[n] = 0;
    *len = (size_t) n;
    return out;
}

static jstring utf8_string(JNIEnv *env, const uint8_t *bytes, size_t len) {
    jbyteArray arr = (*env)->NewByteArray(env, (jsize) len);
    (*env)->SetByteArrayRegion(env, arr, 0, (jsize) len, (const jbyte *) bytes);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    return (jstring) (*env)->NewObject(env, cls, init, arr, (*env)->NewStringUTF(env, "UTF-8"));
}

static void iv16(JNIEnv *env, jbyteArray iv, uint8_t out[16]) {
    memset(out, 0, 16);
    jsize n = (*env)->GetArrayLength(env, iv);
    (*env)->GetByteArrayRegion(env, iv, 0, n < 16 ? n : 16, (jbyte *) out);
}

static jstring encrypt_bytes(JNIEnv *env, const uint8_t key[16], const uint8_t *in, size_t len, jbyteArray iv) {
    uint8_t ivb[16];
    size_t n;
    iv16(env, iv, ivb);
    uint8_t *enc = cbc_encrypt(key, ivb, in, len, &n);
    char *b64 = enc ? b64_encode(enc, n) : NULL;
    jstring result = b64 ? (*env)->NewStringUTF(env, b64) : NULL;
    free(enc);
    free(b64);
    return result;
}

static jstring encrypt_text(JNIEnv *env, const uint8_t key[16], jstring plain, jbyteArray iv) {
    size_t len;
    uint8_t *in = utf8_bytes(env, plain, &len);
    if (!in) return NULL;
    jstring result = encrypt_bytes(env, key, in, len, iv);
    free(in);
    return result;
}

static jstring decrypt_text(JNIEnv *env, const uint8_t key[16], jstring base64, jbyteArray iv) {
    uint8_t ivb[16];
    size_t len, n;
    iv16(env, iv, ivb);
    const char *chars = (*env)->GetStringUTFChars(env, base64, NULL);
    uint8_t *raw = b64_decode(chars, &len);
    (*env)->ReleaseStringUTFChars(env, base64, chars);
    uint8_t *plain = raw ? cbc_decrypt(key, ivb, raw, len, &n) : NULL;
    free(raw);
    if (!plain) {
        throw_illegal(env, "native_secret: not a cipher text of this key");
        return NULL;
    }
    jstring result = utf8_string(env, plain, n);
    free(plain);
    return result;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    for (int i = 0; i < 256; i++) INV_SBOX[SBOX[i]] = (uint8_t) i;
    return JNI_VERSION_1_6;
}

JNIEXPORT jstring JNICALL
Java_com_talbefen_nativecore_SecretBridge_encryptConfigBase64(JNIEnv *env, jobject self, jstring plain, jbyteArray iv) {
    return encrypt_text(env, CFG_KEY, plain, iv);
}

JNIEXPORT jstring JNICALL
Java_com_talbefen_nativecore_SecretBridge_decryptConfigString(JNIEnv *env, jobject self, jstring b64, jbyteArray iv) {
    return decrypt_text(env, CFG_KEY, b64, iv);
}

JNIEXPORT jstring JNICALL
Java_com_talbefen_nativecore_SecretBridge_encryptMsgBase64(JNIEnv *env, jobject self, jstring plain, jbyteArray iv) {
    return encrypt_text(env, MSG_KEY, plain, iv);
}

JNIEXPORT jstring JNICALL
Java_com_talbefen_nativecore_SecretBridge_decryptMsgString(JNIEnv *env, jobject self, jstring b64, jbyteArray iv) {
    return decrypt_text(env, MSG_KEY, b64, iv);
}

JNIEXPORT jstring JNICALL
Java_com_talbefen_nativecore_SecretBridge_encryptRoleBase64(JNIEnv *env, jobject self, jstring userId,
                                                            jstring timestamp, jstring nonce, jstring aesKey,
                                                            jbyteArray iv) {
    jstring parts[3] = {userId, timestamp, nonce};
    uint8_t key[16] = {0};
    size_t klen, total = 0, len[3];
    uint8_t *bytes[3];
    uint8_t *kb = utf8_bytes(env, aesKey, &klen);
    if (!kb) return NULL;
    memcpy(key, kb, klen < 16 ? klen : 16);
    free(kb);
    for (int i = 0; i < 3; i++) {
        bytes[i] = utf8_bytes(env, parts[i], &len[i]);
        if (!bytes[i]) return NULL;
        total += len[i] + 1;
    }
    char *joined = malloc(total), *p = joined;
    for (int i = 0; i < 3; i++) {
        memcpy(p, bytes[i], len[i]);
        p += len[i];
        *p++ = i < 2 ? '|' : 0;
        free(bytes[i]);
    }
    jstring result = encrypt_bytes(env, key, (const uint8_t *) joined, total - 1, iv);
    free(joined);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_talbefen_nativecore_SecretBridge_getWxAppId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "wx5374616e64496e01");
}

JNIEXPORT jstring JNICALL Java_com_talbefen_nativecore_SecretBridge_getQQAppId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "1000000001");
}
