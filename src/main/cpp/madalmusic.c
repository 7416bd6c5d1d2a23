/*
 * The drum engine behind com.renlara.madalmusic.utils.DrumPlayer (library madalmusic).
 *
 * Six sample slots (0-2 the right drum, 3-5 the left one). Each slot holds one 16-bit PCM sample;
 * stereo files are mixed down to mono on load (the output device is mono). trigger(slot) starts a
 * voice on that slot from its first frame; all voices are summed into the device's frames.
 * A slot plays at 2^(semitones/12) of its speed (linear interpolation), resampled from its file's
 * rate to the device rate. The device thread pulls frames through render() while Java threads
 * trigger and load: slots and voices are guarded by engine_lock. Opening and closing the device is
 * guarded by stream_lock, which is never held by the device thread, so closing (which waits for
 * that thread) cannot deadlock with render().
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#include "audio_device.h"

#define SLOT_COUNT 6
#define VOICE_COUNT 32

typedef struct {
    int16_t *samples; /* mono frames, NULL when the slot is empty */
    int frames;
    int rate;
    float gain;       /* linear, from the loading gain in dB */
    float semitones;  /* kept across loads: it belongs to the pad, not the file */
} Slot;

typedef struct {
    int active;
    int slot;
    double position; /* in frames of the slot's sample */
} Voice;

static pthread_mutex_t engine_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_mutex_t stream_lock = PTHREAD_MUTEX_INITIALIZER;

static Slot slots[SLOT_COUNT];
static Voice voices[VOICE_COUNT];
static int next_steal;
static int stream_playing;

static audio_device *device;
static int device_id;

/* Set by the activity around stream calls; the engine only keeps it. */
static volatile int native_active;

static uint32_t read_u32(const uint8_t *p) {
    return (uint32_t) p[0] | ((uint32_t) p[1] << 8) | ((uint32_t) p[2] << 16) | ((uint32_t) p[3] << 24);
}

static uint16_t read_u16(const uint8_t *p) {
    return (uint16_t) (p[0] | (p[1] << 8));
}

/* Parses a RIFF/WAVE file of 16-bit PCM, mono or stereo; unknown chunks are skipped. Returns 0 and
 * fills slot (samples malloc'ed, mono) on success, -1 when the file cannot be read. */
static int parse_wav(const uint8_t *b, size_t n, Slot *slot) {
    size_t pos = 12, data_size = 0;
    const uint8_t *data = NULL;
    int have_fmt = 0, channels = 0, rate = 0, i, frames;
    int16_t *out;

    if (n < 12 || memcmp(b, "RIFF", 4) != 0 || memcmp(b + 8, "WAVE", 4) != 0)
        return -1;
    while (pos + 8 <= n) {
        uint32_t size = read_u32(b + pos + 4);
        size_t body = pos + 8, left = n - body;
        if (memcmp(b + pos, "fmt ", 4) == 0) {
            uint16_t format;
            if (size < 16 || size > left)
                return -1;
            format = read_u16(b + body);
            channels = read_u16(b + body + 2);
            rate = (int) read_u32(b + body + 4);
            /* 1 is PCM; 0xFFFE (extensible) carries PCM at the same offsets. */
            if ((format != 1 && format != 0xFFFE) || read_u16(b + body + 14) != 16
                    || (channels != 1 && channels != 2) || rate <= 0)
                return -1;
            have_fmt = 1;
        } else if (memcmp(b + pos, "data", 4) == 0) {
            /* A data chunk longer than the file (a stream written without fix-up) is cut to the file. */
            data = b + body;
            data_size = size > left ? left : size;
            break;
        } else if (size > left) {
            return -1;
        }
        pos = body + size + (size & 1);
    }
    if (!have_fmt || data == NULL)
        return -1;
    frames = (int) (data_size / (2 * (size_t) channels));
    if (frames <= 0)
        return -1;
    out = malloc(sizeof(int16_t) * (size_t) frames);
    if (out == NULL)
        return -1;
    for (i = 0; i < frames; i++) {
        if (channels == 1) {
            out[i] = (int16_t) read_u16(data + 2 * i);
        } else {
            int left_s = (int16_t) read_u16(data + 4 * i);
            int right_s = (int16_t) read_u16(data + 4 * i + 2);
            out[i] = (int16_t) ((left_s + right_s) / 2);
        }
    }
    slot->samples = out;
    slot->frames = frames;
    slot->rate = rate;
    return 0;
}

/* Stops every voice of slot (all voices when slot < 0). Caller holds engine_lock. */
static void stop_voices(int slot) {
    int i;
    for (i = 0; i < VOICE_COUNT; i++)
        if (slot < 0 || voices[i].slot == slot)
            voices[i].active = 0;
}

/* Device callback: sums the active voices into out. */
static void render(void *user, int16_t *out, int frames) {
    double step[SLOT_COUNT];
    int f, v, s;
    (void) user;
    pthread_mutex_lock(&engine_lock);
    for (s = 0; s < SLOT_COUNT; s++)
        step[s] = exp2(slots[s].semitones / 12.0) * slots[s].rate / AUDIO_DEVICE_RATE;
    for (f = 0; f < frames; f++) {
        float acc = 0.0f;
        for (v = 0; v < VOICE_COUNT; v++) {
            Voice *voice = &voices[v];
            Slot *slot;
            int index;
            float a, b, frac;
            if (!voice->active)
                continue;
            slot = &slots[voice->slot];
            index = (int) voice->position;
            if (slot->samples == NULL || index >= slot->frames) {
                voice->active = 0;
                continue;
            }
            frac = (float) (voice->position - index);
            a = slot->samples[index];
            b = index + 1 < slot->frames ? slot->samples[index + 1] : 0.0f;
            acc += (a + (b - a) * frac) * slot->gain;
            voice->position += step[voice->slot];
        }
        if (acc > 32767.0f)
            acc = 32767.0f;
        else if (acc < -32768.0f)
            acc = -32768.0f;
        for (s = 0; s < AUDIO_DEVICE_CHANNELS; s++)
            out[f * AUDIO_DEVICE_CHANNELS + s] = (int16_t) lrintf(acc);
    }
    pthread_mutex_unlock(&engine_lock);
}

JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_setNativeActive(JNIEnv *env, jobject thiz, jboolean active) {
    native_active = active ? 1 : 0;
}

/* Starts slot from its beginning, on top of what plays. An empty or unknown slot, or a stream that
 * is not playing, plays nothing. With every voice busy, the oldest started one is taken over. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_trigger(JNIEnv *env, jobject thiz, jint ns) {
    int i, chosen = -1;
    if (ns < 0 || ns >= SLOT_COUNT)
        return;
    pthread_mutex_lock(&engine_lock);
    if (stream_playing && slots[ns].samples != NULL) {
        for (i = 0; i < VOICE_COUNT && chosen < 0; i++)
            if (!voices[i].active)
                chosen = i;
        if (chosen < 0) {
            chosen = next_steal;
            next_steal = (next_steal + 1) % VOICE_COUNT;
        }
        voices[chosen].active = 1;
        voices[chosen].slot = ns;
        voices[chosen].position = 0.0;
    }
    pthread_mutex_unlock(&engine_lock);
}

/* From now on, slot track (voices already sounding too) plays at 2^(semi/12) of its speed. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_setPitchSemitones(JNIEnv *env, jobject thiz, jint track, jfloat semi) {
    if (track < 0 || track >= SLOT_COUNT)
        return;
    pthread_mutex_lock(&engine_lock);
    slots[track].semitones = semi;
    pthread_mutex_unlock(&engine_lock);
}

/* Opens the output device; an open one is closed first. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_setupAudioStreamNative(JNIEnv *env, jobject thiz, jint playbackDeviceId) {
    pthread_mutex_lock(&stream_lock);
    if (device != NULL) {
        audio_device_close(device);
        pthread_mutex_lock(&engine_lock);
        stream_playing = 0;
        stop_voices(-1);
        pthread_mutex_unlock(&engine_lock);
    }
    device_id = playbackDeviceId;
    device = audio_device_open(device_id, render, NULL);
    pthread_mutex_unlock(&stream_lock);
}

/* Starts feeding the device. The activity starts again after a pause's teardown without a new
 * setup, so a closed device is opened again on the last device id. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_startAudioStreamNative(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&stream_lock);
    if (device == NULL)
        device = audio_device_open(device_id, render, NULL);
    if (audio_device_start(device) == 0) {
        pthread_mutex_lock(&engine_lock);
        stream_playing = 1;
        pthread_mutex_unlock(&engine_lock);
    }
    pthread_mutex_unlock(&stream_lock);
}

/* Stops and closes the device and silences every voice; without an open device it does nothing. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_teardownAudioStreamNative(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&stream_lock);
    if (device != NULL) {
        audio_device_close(device);
        device = NULL;
    }
    pthread_mutex_lock(&engine_lock);
    stream_playing = 0;
    stop_voices(-1);
    pthread_mutex_unlock(&engine_lock);
    pthread_mutex_unlock(&stream_lock);
}

/* Replaces slot assetSlot with the file in byteArray; a file that cannot be read leaves the slot
 * empty. loadingGain is in dB (0 keeps the level). An unknown slot is ignored. */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_loadWavAssetNative(JNIEnv *env, jobject thiz, jbyteArray byteArray,
                                                                jint assetSlot, jfloat loadingGain) {
    Slot loaded;
    int16_t *old;
    jbyte *bytes;
    int ok = -1;

    if (assetSlot < 0 || assetSlot >= SLOT_COUNT)
        return;
    memset(&loaded, 0, sizeof loaded);
    if (byteArray != NULL) {
        jsize length = (*env)->GetArrayLength(env, byteArray);
        bytes = (*env)->GetByteArrayElements(env, byteArray, NULL);
        if (bytes != NULL) {
            ok = parse_wav((const uint8_t *) bytes, (size_t) length, &loaded);
            (*env)->ReleaseByteArrayElements(env, byteArray, bytes, JNI_ABORT);
        }
    }
    pthread_mutex_lock(&engine_lock);
    stop_voices(assetSlot);
    old = slots[assetSlot].samples;
    slots[assetSlot].samples = ok == 0 ? loaded.samples : NULL;
    slots[assetSlot].frames = ok == 0 ? loaded.frames : 0;
    slots[assetSlot].rate = ok == 0 ? loaded.rate : 0;
    slots[assetSlot].gain = powf(10.0f, loadingGain / 20.0f);
    pthread_mutex_unlock(&engine_lock);
    free(old);
}

/* Frees every slot (their pitch stays). */
JNIEXPORT void JNICALL
Java_com_renlara_madalmusic_utils_DrumPlayer_unloadWavAssetsNative(JNIEnv *env, jobject thiz) {
    int16_t *old[SLOT_COUNT];
    int s;
    pthread_mutex_lock(&engine_lock);
    stop_voices(-1);
    for (s = 0; s < SLOT_COUNT; s++) {
        old[s] = slots[s].samples;
        slots[s].samples = NULL;
        slots[s].frames = 0;
        slots[s].rate = 0;
    }
    pthread_mutex_unlock(&engine_lock);
    for (s = 0; s < SLOT_COUNT; s++)
        free(old[s]);
}
