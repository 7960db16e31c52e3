#!/usr/bin/env python3
"""Rewrites the AAPT2-only syntax in unpacked AARs' res/ folders, in place, so that Debian's aapt (v1) takes them.
Usage: aapt1-fix.py RES_DIR..."""
import pathlib, re, sys
import xml.etree.ElementTree as ET

ANDROID, AAPT = 'http://schemas.android.com/apk/res/android', 'http://schemas.android.com/aapt'
for p, u in [('android', ANDROID), ('aapt', AAPT), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools')]:
    ET.register_namespace(p, u)
files = [f for d in sys.argv[1:] for f in sorted(pathlib.Path(d).glob('*/*.xml'))]

# 1. <macro name="m">value</macro> (used as @macro/m) -> value inlined where used
macros = {}
for f in files:
    if f.parent.name.startswith('values'):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')))
for f in files:
    t = o = f.read_text('utf-8')
    if f.parent.name.startswith('values'):
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        # <id name="x"/> -> <item type="id" name="x"/>
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        # <dimen name="x">30%</dimen> -> <item type="dimen" ...> ("Fraction types not allowed")
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        # a format on a framework attr inside declare-styleable: "Attribute android:alpha has already been defined"
        t = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)', r'\1\2', t)
        t = re.sub(r'(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"', r'\1', t)
    else:  # aapt1 wants an id created (@+id) before an @id/ names it
        t = t.replace('="@id/', '="@+id/')
    for _ in range(5):  # macros may name macros
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), t)
    if t != o:
        f.write_text(t, 'utf-8')

# 2. inline <aapt:attr name="android:x"><child/></aapt:attr> -> a file of its own, referenced as @type/name
for f in files:
    if 'aapt:attr' not in f.read_text('utf-8'):
        continue
    tree = ET.parse(f)
    parents = {c: p for p in tree.iter() for c in p}
    for n, el in enumerate(reversed(list(tree.iter('{%s}attr' % AAPT)))):
        prefix, _, local = el.get('name').rpartition(':')
        name = '%s__%d' % (f.stem, n)
        ET.ElementTree(list(el)[0]).write(f.parent / (name + '.xml'), encoding='utf-8', xml_declaration=True)
        parents[el].remove(el)
        parents[el].set('{%s}%s' % (ANDROID, local) if prefix == 'android' else local,
                        '@%s/%s' % (f.parent.name.split('-')[0], name))
    tree.write(f, encoding='utf-8', xml_declaration=True)
