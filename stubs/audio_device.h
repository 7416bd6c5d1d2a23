/* Stand-in for the Android audio output device (the playback stream the drum engine feeds): see audio_device.c. */
#ifndef MADAL_AUDIO_DEVICE_H
#define MADAL_AUDIO_DEVICE_H

#include <stdint.h>

/* The device plays 44100 Hz, 16-bit, mono frames, pulled in buffers of 10 ms. */
#define AUDIO_DEVICE_RATE 44100
#define AUDIO_DEVICE_CHANNELS 1
#define AUDIO_DEVICE_BUFFER_FRAMES 441

/* Fills out with frames mixed frames; called on the device's own thread. */
typedef void (*audio_render_fn)(void *user, int16_t *out, int frames);

typedef struct audio_device audio_device;

/* Opens the device (NULL when it cannot). Nothing is pulled before audio_device_start. */
audio_device *audio_device_open(int device_id, audio_render_fn render, void *user);
/* Starts the device thread; 0 on success, also when already started. */
int audio_device_start(audio_device *dev);
/* Stops the thread (waits for it), closes the output and frees dev. NULL is ignored. */
void audio_device_close(audio_device *dev);

#endif
