/* Stand-in for the Android audio output device: its own thread pulls mixed frames at the real rate and writes them as a WAV file to $MADAL_AUDIO_OUT (else drops them). */
#include "audio_device.h"

#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <time.h>

struct audio_device {
    audio_render_fn render;
    void *user;
    FILE *out;
    uint32_t data_bytes;
    int started;
    int running;
    pthread_t thread;
};

static void put_u32(unsigned char *p, uint32_t v) {
    p[0] = v & 0xff; p[1] = (v >> 8) & 0xff; p[2] = (v >> 16) & 0xff; p[3] = (v >> 24) & 0xff;
}

static void put_u16(unsigned char *p, uint32_t v) {
    p[0] = v & 0xff; p[1] = (v >> 8) & 0xff;
}

/* Canonical 44-byte header; sizes are fixed up on close. */
static void write_header(FILE *f, uint32_t data_bytes) {
    unsigned char h[44] = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' '};
    put_u32(h + 4, 36 + data_bytes);
    put_u32(h + 16, 16);
    put_u16(h + 20, 1);
    put_u16(h + 22, AUDIO_DEVICE_CHANNELS);
    put_u32(h + 24, AUDIO_DEVICE_RATE);
    put_u32(h + 28, AUDIO_DEVICE_RATE * AUDIO_DEVICE_CHANNELS * 2);
    put_u16(h + 32, AUDIO_DEVICE_CHANNELS * 2);
    put_u16(h + 34, 16);
    h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
    put_u32(h + 40, data_bytes);
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, sizeof h, f);
}

static void *device_thread(void *arg) {
    audio_device *dev = arg;
    int16_t buf[AUDIO_DEVICE_BUFFER_FRAMES * AUDIO_DEVICE_CHANNELS];
    unsigned char bytes[sizeof buf];
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);
    while (__atomic_load_n(&dev->running, __ATOMIC_ACQUIRE)) {
        int i, n = AUDIO_DEVICE_BUFFER_FRAMES * AUDIO_DEVICE_CHANNELS;
        dev->render(dev->user, buf, AUDIO_DEVICE_BUFFER_FRAMES);
        if (dev->out != NULL) {
            for (i = 0; i < n; i++)
                put_u16(bytes + 2 * i, (uint16_t) buf[i]);
            dev->data_bytes += (uint32_t) fwrite(bytes, 1, sizeof bytes, dev->out);
        }
        /* One buffer is 10 ms: sleep until the device would ask for the next one. */
        next.tv_nsec += (long) (1000000000LL * AUDIO_DEVICE_BUFFER_FRAMES / AUDIO_DEVICE_RATE);
        if (next.tv_nsec >= 1000000000L) {
            next.tv_nsec -= 1000000000L;
            next.tv_sec++;
        }
        clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &next, NULL);
    }
    return NULL;
}

audio_device *audio_device_open(int device_id, audio_render_fn render, void *user) {
    const char *path = getenv("MADAL_AUDIO_OUT");
    audio_device *dev = calloc(1, sizeof *dev);
    if (dev == NULL)
        return NULL;
    dev->render = render;
    dev->user = user;
    if (path != NULL && path[0] != '\0') {
        dev->out = fopen(path, "wb");
        if (dev->out != NULL)
            write_header(dev->out, 0);
    }
    return dev;
}

int audio_device_start(audio_device *dev) {
    if (dev == NULL)
        return -1;
    if (dev->started)
        return 0;
    __atomic_store_n(&dev->running, 1, __ATOMIC_RELEASE);
    if (pthread_create(&dev->thread, NULL, device_thread, dev) != 0) {
        dev->running = 0;
        return -1;
    }
    dev->started = 1;
    return 0;
}

void audio_device_close(audio_device *dev) {
    if (dev == NULL)
        return;
    if (dev->started) {
        __atomic_store_n(&dev->running, 0, __ATOMIC_RELEASE);
        pthread_join(dev->thread, NULL);
    }
    if (dev->out != NULL) {
        write_header(dev->out, dev->data_bytes);
        fclose(dev->out);
    }
    free(dev);
}
