#!/usr/bin/env python3
"""Takes off the left-out list every file that compiles now.

Tries to compile every file of src/main/java, puts each file that the compilers name in an error back
on the list with every file that names its classes, and compiles again, until the build is clean; the
list only shrinks. Offline Maven, so run one online build first.
Usage: python3 build/shrink-left-out.py [--keep-current] [--list FILE] [--build-dir DIR]
  --keep-current  start from the list as it is and only add to it (after a change that broke files)
  --list, --build-dir  a list and a build folder of one's own, to run beside the main build
"""
import argparse, os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ap = argparse.ArgumentParser()
ap.add_argument('--keep-current', action='store_true')
ap.add_argument('--list', default=os.path.join(root, 'build', 'left-out.txt'))
ap.add_argument('--build-dir', default=os.path.join(root, 'target'))
opts = ap.parse_args()
src = os.path.join(root, 'src', 'main', 'java')
all_files = sorted(os.path.relpath(os.path.join(d, f), src)
                   for d, _, fs in os.walk(src) for f in fs)
error = re.compile(r'selected-src/([^\s:\]]+\.(?:kt|java))')

def write(names):
    with open(opts.list, 'w') as f:
        f.writelines(n + '\n' for n in sorted(names))


def static_closure():
    """The files that can't compile yet, as far as names show: each file that imports a class that
    neither the sources nor the class path hold, then each file that names a class of such a file."""
    subprocess.run(['mvn', '-o', '-q', 'generate-sources', '-Dbuild.dir=' + os.path.abspath(opts.build_dir),
                    '-Dleft.out=' + os.path.abspath(opts.list)], cwd=root, check=True)
    aar_classes = os.path.join(opts.build_dir, 'aar-classes')
    known = {os.path.relpath(os.path.join(d, f), aar_classes)[:-6].replace('/', '.').split('$')[0]
             for d, _, fs in os.walk(aar_classes) for f in fs if f.endswith('.class')}
    cp = subprocess.run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout'],
                        cwd=root, capture_output=True, text=True).stdout
    for jar in cp.strip().split(':'):
        if jar.endswith('.jar') and os.path.exists(jar):
            known.update(n[:-6].replace('/', '.').split('$')[0]
                         for n in zipfile.ZipFile(jar).namelist() if n.endswith('.class'))
    stubs = os.path.join(root, 'stubs', 'java')
    for d, _, fs in os.walk(stubs):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                pkg = os.path.relpath(d, stubs).replace(os.sep, '.')
                text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                names = set(re.findall(r'^[ \t]*(?:[a-z]+[ \t]+)*(?:class|interface|object|enum)[ \t]+(\w+)', text, re.M))
                names.add(os.path.splitext(f)[0])
                if f.endswith('.kt'):
                    names.add(os.path.splitext(f)[0] + 'Kt')
                known.update(pkg + '.' + n for n in names)
    packages = {p.strip() for p in open(os.path.join(root, 'build', 'r-packages.txt')) if not p.startswith('#')}
    known.update(p + '.R' for p in packages)
    declared, info = {}, {}
    decl = re.compile(r'^[ \t]*(?:[a-z]+[ \t]+)*(?:class|interface|object|enum)[ \t]+(\w+)', re.M)
    for name in all_files:
        text = open(os.path.join(src, name), encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = m.group(1) if m else ''
        base = os.path.splitext(os.path.basename(name))[0]
        facades = {base + 'Kt'} | set(re.findall(r'@file:JvmName\("(\w+)"\)', text)) if name.endswith('.kt') else set()
        for c in set(decl.findall(text)) | {base} | facades:
            declared[pkg + '.' + c] = name
        imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', text, re.M)
        info[name] = (pkg, imports, set(re.findall(r'\b[A-Z]\w*', text)))
    uses, left = {}, set()
    for name, (pkg, imports, words) in info.items():
        refs = {pkg + '.' + w for w in words if pkg + '.' + w in declared}
        for i in imports:
            parts = i.split('.')
            k = next((k for k, s in enumerate(parts) if s[:1].isupper()), None)
            if k is None:
                continue
            cls = '.'.join(parts[:k + 1])
            if cls in declared:
                refs.add(cls)
            elif cls not in known and not cls.startswith(('java.', 'javax.', 'kotlin.', 'kotlinx.', 'org.w3c', 'org.xml')):
                left.add(name)
        uses[name] = {declared[r] for r in refs} - {name}
    return grow(left, uses), uses

def grow(left, uses):
    """left, with every file that names a class of a file on it, until nothing more joins."""
    left = set(left)
    grown = True
    while grown:
        more = {n for n, u in uses.items() if n not in left and u & left}
        grown = bool(more)
        left |= more
    return left

start, uses = static_closure()
left = set(open(opts.list).read().split()) if opts.keep_current else start
left &= set(all_files)
while True:
    write(left)
    run = subprocess.run(['mvn', '-o', '-q', 'compile', '-Dbuild.dir=' + os.path.abspath(opts.build_dir),
                          '-Dleft.out=' + os.path.abspath(opts.list)],
                         cwd=root, capture_output=True, text=True)
    failing = {m.group(1) for m in error.finditer(run.stdout + run.stderr)} - left
    print(f'{len(all_files) - len(left)} files in the build, {len(failing)} of them fail', flush=True)
    if run.returncode == 0:
        break
    if not failing:
        sys.exit('the build fails outside src/main/java:\n' + (run.stdout + run.stderr)[-3000:])
    left = grow(left | failing, uses)
