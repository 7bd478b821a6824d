"""Copies each unpacked AAR's res/ to <target>/aar-res/<artifact> in a form that Debian's aapt (1,
API 29) reads: folders for API 30 and up left out, <id> tags and fraction <dimen>s as
<item>s, aapt2 macros inlined, repeated attrs in a
declare-styleable kept once (android: ones without a format), @id references as @+id, and
android: attributes that API 29 lacks left out. With a third argument, the R classes that aapt made
get back those left out of a declare-styleable, with their ids from Robolectric's android-all, as the
libraries' code reads them (ColorStateListItem_android_lStar and the rest)."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

target, fw = sys.argv[1], sys.argv[2]
DROPPED = os.path.join(target, 'dropped-attrs.txt')
if len(sys.argv) > 3:
    jar = [p for p in open(os.path.join(target, 'cp.txt')).read().strip().split(':') if 'android-all' in p][0]
    ids = dict(re.findall(r'int (\w+) = (\d+);', subprocess.run(
        ['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout))
    dropped = [l.split() for l in open(DROPPED).read().splitlines()]
    for folder, _, files in os.walk(sys.argv[3]):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        r = open(path).read()
        names = set(re.findall(r'int\[\] (\w+) =', r))
        for sty, attr in dropped:
            m = re.search(r'(int\[\] %s = \{)([^}]*)\}' % sty, r)
            if not m or attr not in ids or re.search(r'int %s_android_%s =' % (sty, attr), r):
                continue
            old = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', m.group(2))]
            new = sorted(old + [int(ids[attr])])
            r = r[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in new) + ' ' + r[m.end(2):]
            def shift(f):
                other = any(n != sty and f.group(1).startswith(n + '_') for n in names)
                i = int(f.group(2))
                return f.group(0) if other or i >= len(old) else f.group(0).replace(' = %d;' % i, ' = %d;' % new.index(old[i]))
            r = re.sub(r'public static (?:final )?int (%s_\w+) = (\d+);' % sty, shift, r)
            r = r.replace('public static final int[] %s = {' % sty, 'public static final int %s_android_%s = %d;\n        public static final int[] %s = {'
                          % (sty, attr, new.index(int(ids[attr])), sty), 1)
        open(path, 'w').write(r)
    sys.exit(0)
ANDROID = '{http://schemas.android.com/apk/res/android}'
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource \S+ android:attr/(\w+)', dump))
ET.register_namespace('android', ANDROID[1:-1])

def unknown(name):
    return name.startswith('android:') and name[8:] not in known

macros, written, dropped = {}, [], []
out_root = os.path.join(target, 'aar-res')
shutil.rmtree(out_root, ignore_errors=True)
for lib in sorted(os.listdir(os.path.join(target, 'aars'))):
    src = os.path.join(target, 'aars', lib, 'res')
    if not os.path.isdir(src):
        continue
    dst = os.path.join(out_root, lib)
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        if any(int(v) > 29 for v in re.findall(r'-v(\d+)', rel)):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(folder, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copy(s, d)
            elif rel.startswith('values'):
                tree = ET.parse(s)
                root = tree.getroot()
                for el in list(root):
                    if el.tag == 'id':
                        el.tag = 'item'
                        el.set('type', 'id')
                    elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                        el.tag = 'item'
                        el.set('type', 'dimen')
                    elif el.tag == 'macro':
                        macros[el.get('name')] = (el.text or '').strip()
                        root.remove(el)
                    elif el.tag == 'declare-styleable':
                        seen = set()
                        for a in list(el):
                            n = a.get('name', '')
                            if n in seen or unknown(n):
                                if unknown(n) and n not in seen:
                                    dropped.append('%s %s' % (el.get('name'), n[8:]))
                                el.remove(a)
                            elif n.startswith('android:'):
                                a.attrib.pop('format', None)
                            seen.add(n)
                    elif el.tag == 'style':
                        for it in list(el):
                            if unknown(it.get('name', '')):
                                el.remove(it)
                tree.write(d, encoding='utf-8', xml_declaration=True)
                written.append(d)
            else:
                tree = ET.parse(s)
                for el in tree.iter():
                    for k in list(el.attrib):
                        if k.startswith(ANDROID) and k[len(ANDROID):] not in known:
                            del el.attrib[k]
                        elif el.attrib[k].startswith('@id/'):
                            el.attrib[k] = '@+id/' + el.attrib[k][4:]
                tree.write(d, encoding='utf-8', xml_declaration=True)
                written.append(d)

def inline(text):
    return re.sub(r'@macro/([\w.]+)', lambda m: inline(macros[m.group(1)]), text)

for d in written:
    with open(d, encoding='utf-8') as f:
        text = f.read()
    if '@macro/' in text:
        with open(d, 'w', encoding='utf-8') as f:
            f.write(inline(text))

with open(DROPPED, 'w') as f:
    f.write('\n'.join(sorted(set(dropped))) + '\n')
