#!/usr/bin/env python3
"""Resource and source steps of the build (called by tools/android-prep.sh): see that file's header."""
import os, re, shutil, subprocess, sys, glob

base, out = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R = {'com.aldevia.main', 'androidx.cardview', 'com.microsoft.azure.android'}  # the app's, or a copy the sources hold
BUNDLED = ['com.aldevia.graphs', 'com.aldevia.roboto', 'com.renvenix.twowaywheel', 'com.aldevia.circleavatar']


def aapt1_compat(res):
    """Rewrites the aapt2-only syntax of a library's res/ into what aapt v1 reads (see notes in the README)."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros, declared, used = {}, set(), set()
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for f in files:
        t = open(f, encoding='utf-8').read()
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
            macros[name] = val
        declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', t))
        declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', t))
        declared.update(re.findall(r'<id name="([^"]+)"', t))
        used.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', t))
    for f in files:
        t = open(f, encoding='utf-8').read()
        o = t
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        t = t.replace('<attr name="android:lStar"/>', '<attr name="aapt1_android_lStar" format="float"/>')
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w') as w:
            w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for n in missing:
                w.write(f'  <item type="id" name="{n}"/>\n')
            w.write('</resources>\n')


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def main():
    aars = sorted(d for d in glob.glob(os.path.join(out, 'aar', 'main', '*')) if os.path.isdir(d))
    for d in aars:
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and not os.path.exists(os.path.join(d, '.aapt1')):
            aapt1_compat(res)
            open(os.path.join(d, '.aapt1'), 'w').close()
    # 1. resources
    gen = os.path.join(out, 'aapt')
    rdir = os.path.join(gen, 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
    for d in aars:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    cmd += ['-I', FRAMEWORK, '-J', rdir, '--output-text-symbols', gen, '-F', os.path.join(gen, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # 2. R classes of the library packages, with the values aapt gave the app
    values = {}
    for line in open(os.path.join(gen, 'R.txt')):
        p = line.split(' ', 3)
        values[(p[1], p[2])] = (p[0], p[3].strip())
    symbols = {}
    for d in aars:
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        pkg = package_of(man)
        if not pkg or pkg in OWN_R:
            continue
        s = symbols.setdefault(pkg, set())
        for line in open(rtxt):
            p = line.split(' ', 3)
            if len(p) >= 3:
                s.add((p[0], p[1], p[2]))
    for pkg in BUNDLED:
        symbols[pkg] = {(j, t, n) for (t, n), (j, _) in values.items()}
    for pkg, syms in symbols.items():
        by_type = {}
        for j, t, n in sorted(syms):
            v = values.get((t, n)) or values.get((t, n.replace('android_lStar', 'aapt1_android_lStar')))
            val = v[1] if v and v[0] == j else ('{ }' if j == 'int[]' else '0')
            by_type.setdefault(t, []).append(f'    public static {j} {n} = {val};')
        path = os.path.join(rdir, *pkg.split('.'))
        os.makedirs(path, exist_ok=True)
        with open(os.path.join(path, 'R.java'), 'w') as w:
            w.write(f'package {pkg};\n\npublic final class R {{\n')
            for t, lines in by_type.items():
                w.write(f'  public static final class {t} {{\n' + '\n'.join(lines) + '\n  }\n')
            w.write('}\n')
    # 3. the sources that build: src/main/java less build-excluded.txt, stubs/java, the R classes
    excluded = set()
    ex = os.path.join(base, 'build-excluded.txt')
    if os.path.exists(ex):
        excluded = {l.strip() for l in open(ex) if l.strip() and not l.startswith('#')}
    inc = os.path.join(out, 'src-included')
    shutil.rmtree(inc, ignore_errors=True)
    for root, rel_ok in ((os.path.join(base, 'src/main/java'), True), (os.path.join(base, 'stubs/java'), False), (rdir, False)):
        for dp, _, fs in os.walk(root):
            for f in fs:
                if not f.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(dp, f)
                rel = os.path.relpath(src, root)
                if rel_ok and (rel in excluded or any(rel.startswith(e) for e in excluded if e.endswith('/'))):
                    continue
                dst = os.path.join(inc, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if os.path.lexists(dst):
                    sys.exit(f'{rel} stands in two source roots')
                os.symlink(src, dst)


main()
