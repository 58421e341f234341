#!/usr/bin/env python3
"""Makes the app's placeholder art and sounds (nothing is drawn by hand or fetched).
Each line of build/placeholders/*.txt is one of:
  drawable NAME COLOR [rect|oval [WORD]]
                                    a 48x48 PNG in res/drawable-nodpi: one solid shape in #RRGGBB; with a WORD (_ for
                                    a space), 64x64 and the word on it as large as fits, black or white as reads better
  raw NAME HZ MS                    a short plain tone, 16-bit mono WAV in res/raw
  gif NAME COLOR                    a 48x48 GIF in res/raw: one solid circle in #RRGGBB (for pictures loaded as GIFs)
Run from anywhere: python3 build/placeholders.py"""
import glob, math, os, struct, subprocess, wave, zlib

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(base, 'src/main/res')

def png(path, color, shape, word=None):
    size = 64 if word else 48
    r, g, b = (int(color.lstrip('#')[i:i + 2], 16) for i in (0, 2, 4))
    rows = b''
    for y in range(size):
        row = b'\0'
        for x in range(size):
            inside = shape != 'oval' or (x - size / 2 + .5) ** 2 + (y - size / 2 + .5) ** 2 <= (size / 2) ** 2
            row += bytes((r, g, b, 255 if inside else 0))
        rows += row
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
    if word:  # drawn 4x as large, trimmed and shrunk to fill the shape's middle
        ink = 'black' if sum(k * (c / 255) ** 2.2 for k, c in ((.2126, r), (.7152, g), (.0722, b))) > .18 else 'white'
        w, h = (size * .94, size * .94) if shape != 'oval' else (size * .88, size * .44)
        subprocess.run(['/usr/bin/convert', path, '(', '-size', '%dx%d' % (4 * w, 4 * h), '-background', 'none',
                        '-fill', ink, '-font', '/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf',
                        '-gravity', 'center', 'caption:' + word.replace('_', ' '), '-trim', '+repage', '-resize',
                        '%dx%d' % (w, h), ')', '-composite', '-define', 'png:exclude-chunks=all', 'PNG32:' + path],
                       check=True)

def gif(path, color, size=48):
    r, g, b = (int(color.lstrip('#')[i:i + 2], 16) for i in (0, 2, 4))
    bits = n = 0
    data = bytearray()
    for y in range(size):
        for x in range(size):
            inside = (x - size / 2 + .5) ** 2 + (y - size / 2 + .5) ** 2 <= (size / 2) ** 2
            for code in (4, 0 if inside else 1):  # a clear code before each pixel keeps the codes 3 bits wide
                bits |= code << n
                n += 3
                while n >= 8:
                    data.append(bits & 255)
                    bits >>= 8
                    n -= 8
    bits |= 5 << n
    data += bits.to_bytes((n + 3 + 7) // 8, 'little')
    blocks = b''.join(bytes((len(data[i:i + 255]),)) + data[i:i + 255] for i in range(0, len(data), 255))
    with open(path, 'wb') as f:
        f.write(b'GIF89a' + struct.pack('<HHBBB', size, size, 0x80, 0, 0) + bytes((r, g, b, 255, 255, 255))
                + b'\x21\xf9\x04\x01\x00\x00\x01\x00' + b'\x2c' + struct.pack('<HHHHB', 0, 0, size, size, 0)
                + b'\x02' + blocks + b'\x00\x3b')

def tone(path, hz, ms, rate=8000):
    with wave.open(path, 'wb') as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
        w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * hz * i / rate)))
                               for i in range(rate * ms // 1000)))

for listing in sorted(glob.glob(os.path.join(base, 'build/placeholders/*.txt'))):
    for line in open(listing):
        f = line.split()
        if not f or f[0].startswith('#'):
            continue
        if f[0] == 'drawable':
            os.makedirs(os.path.join(res, 'drawable-nodpi'), exist_ok=True)
            png(os.path.join(res, 'drawable-nodpi', f[1] + '.png'), f[2], f[3] if len(f) > 3 else 'rect', *f[4:5])
        elif f[0] == 'gif':
            os.makedirs(os.path.join(res, 'raw'), exist_ok=True)
            gif(os.path.join(res, 'raw', f[1] + '.gif'), f[2])
        elif f[0] == 'raw':
            os.makedirs(os.path.join(res, 'raw'), exist_ok=True)
            tone(os.path.join(res, 'raw', f[1] + '.wav'), int(f[2]), int(f[3]))
