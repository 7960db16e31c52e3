#!/usr/bin/env python3
"""What the Android build's jetifier does for the libraries built against the old support library (arouter-api,
SmartRefreshLayout 2): in the AAR classes unpacked into DIR, the support-library classes they name are pointed at the
androidx and Material classes that replaced them (class-file constant pool: names, descriptors, and dotted names in
strings). Usage: jetify.py DIR"""
import os, re, sys

MAP = {
    'v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
}
NAME = re.compile(rb'android([/.])support\1(' + b'|'.join(re.escape(k.encode()).replace(b'/', rb'\1') for k in MAP) +
                  rb')(?![A-Za-z0-9_])')
SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def name(m):
    sep = m.group(1)
    return MAP[m.group(2).replace(sep, b'/').decode()].encode().replace(b'/', sep)


def jetify(data):
    out, i = bytearray(data[:10]), 10
    count, n = int.from_bytes(data[8:10], 'big'), 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = NAME.sub(name, data[i + 3:i + 3 + size])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            out += data[i:i + 1 + SIZE[tag]]
            i += 1 + SIZE[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            path = os.path.join(root, f)
            with open(path, 'rb') as fh:
                data = fh.read()
            if NAME.search(data):
                with open(path, 'wb') as fh:
                    fh.write(jetify(data))
