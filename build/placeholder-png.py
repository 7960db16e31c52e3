#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape in one colour (art that the first commit names but doesn't hold).
With MS, an animated PNG of that one frame, shown MS milliseconds (for art the app plays as an animation).
Usage: placeholder-png.py OUT.png RRGGBB[AA] [SIZE] [circle|rect|round] [MS]"""
import struct, sys, zlib

out, colour = sys.argv[1], sys.argv[2]
size = int(sys.argv[3]) if len(sys.argv) > 3 else 48
shape = sys.argv[4] if len(sys.argv) > 4 else 'rect'
ms = int(sys.argv[5]) if len(sys.argv) > 5 else 0
rgba = bytes.fromhex(colour if len(colour) == 8 else colour + 'ff')
r = size / 2


def inside(x, y):
    dx, dy = abs(x - r + .5), abs(y - r + .5)
    if shape == 'circle':
        return dx * dx + dy * dy <= r * r
    if shape == 'round':
        c = r * .3
        ex, ey = max(dx - (r - c), 0), max(dy - (r - c), 0)
        return ex * ex + ey * ey <= c * c
    return True


rows = b''.join(b'\0' + b''.join(rgba if inside(x, y) else b'\0\0\0\0' for x in range(size)) for y in range(size))


def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))


# APNG: acTL (1 frame, endless plays) and the frame's fcTL (its size, at 0,0, MS/1000 s, no dispose or blend)
frame = (chunk(b'acTL', struct.pack('>II', 1, 0)) + chunk(b'fcTL', struct.pack('>IIIIIHHBB', 0, size, size, 0, 0, ms, 1000, 0, 0))
         if ms else b'')
open(out, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + frame
                      + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
