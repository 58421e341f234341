#!/usr/bin/env python3
"""Resource step of the build (generate-sources): unpacks each AAR, puts its classes on the class path, rewrites a
copy of its res for Debian's aapt v1, runs aapt once over the app's and every library's res (R for each package and
the resource APK), and writes the test config through which Robolectric finds them.
Usage: resources.py TARGET_DIR FRAMEWORK_RES_APK"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars, classes = os.path.join(target, 'aars'), os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)

def unjar(path):
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if not n.endswith('/') and n != 'META-INF/MANIFEST.MF':
                z.extract(n, classes)

def rewrite(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding='utf-8').read()
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
            if folder.startswith('values'):
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(t)

res_dirs, packages = [os.path.join(base, 'src/main/res')], []
for file in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
    name, aar = file[:-4], os.path.join(aars, file[:-4])
    if not os.path.isdir(aar):
        zipfile.ZipFile(os.path.join(aars, file)).extractall(aar)
    stamp = os.path.join(aar, '.unpacked')
    if not os.path.exists(stamp):
        for jar in ['classes.jar'] + ['libs/' + j for j in os.listdir(os.path.join(aar, 'libs'))] if os.path.isdir(os.path.join(aar, 'libs')) else ['classes.jar']:
            if os.path.exists(os.path.join(aar, jar)):
                unjar(os.path.join(aar, jar))
        open(stamp, 'w').close()
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1))
    if os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res')):
        dst = os.path.join(target, 'aar-res', name)
        shutil.rmtree(dst, ignore_errors=True)
        rewrite(os.path.join(aar, 'res'), dst)
        res_dirs.append(dst)

gen, apk = os.path.join(target, 'generated-sources', 'r'), os.path.join(target, 'resources.apk')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', framework,
       '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)))]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
rc = subprocess.call(cmd)
if rc:
    sys.exit(rc)
config = os.path.join(classes, 'com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package=time.bomb.simulator.pranksounds\n')
