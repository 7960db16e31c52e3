#!/usr/bin/env python3
"""Links the parts that are in the build into one source folder for kotlinc and javac.
Usage: sources.py SRC_ROOT OUT_DIR
build/include.txt and build/include.d/*.txt name folders or files under SRC_ROOT (one per line);
build/exclude.txt and build/exclude.d/*.txt name files or globs (fnmatch, '**' for any depth) under SRC_ROOT that stay
out, each with its reason after '#'."""
import fnmatch, os, pathlib, shutil, sys

here = pathlib.Path(__file__).parent
src, out = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])


def entries(name):
    for f in [here / (name + '.txt')] + sorted((here / (name + '.d')).glob('*.txt')):
        for line in f.read_text('utf-8').splitlines():
            line = line.split('#', 1)[0].strip()
            if line:
                yield line


excluded = list(entries('exclude'))
files = set()
for inc in entries('include'):
    p = src / inc
    found = [p] if p.is_file() else [f for f in p.rglob('*') if f.suffix in ('.kt', '.java')]
    if not found:
        sys.exit('include.txt names nothing: ' + inc)
    files.update(f.relative_to(src).as_posix() for f in found)
files = sorted(f for f in files if not any(fnmatch.fnmatchcase(f, x) or fnmatch.fnmatchcase(f, x.replace('**/', ''))
                                           for x in excluded))
shutil.rmtree(out, ignore_errors=True)
for f in files:
    (out / f).parent.mkdir(parents=True, exist_ok=True)
    os.symlink((src / f).resolve(), out / f)
print(f'sources: {len(files)} files in the build', file=sys.stderr)
