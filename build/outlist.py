#!/usr/bin/env python3
"""Remakes build/out-list.txt: finds the largest set of files that compiles. Builds with an
out-list, moves each file with an error (and the files that name a class of a file moved out) to
the out-list, repeats; the build logs are left in /tmp/fp-log-N.txt.
Usage: python3 build/outlist.py START_OUTLIST RESULT_OUTLIST (Ant patterns from the repo root; an
empty START tries every file). Files put out only for naming a class of a file with errors are
tried again at the end."""
import os, re, subprocess, sys, fnmatch, collections
ROOT = os.environ.get('ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
start, result = sys.argv[1], sys.argv[2]
def all_files():
    out = []
    for base in ('src/main/java', 'stubs'):
        for r, _, fs in os.walk(os.path.join(ROOT, base)):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    out.append(os.path.relpath(os.path.join(r, f), ROOT))
    return out
files = all_files()
def ant_match(pat, path):
    rx = re.escape(pat).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.fullmatch(rx, path) is not None
pats = [l.strip() for l in open(start) if l.strip()]
out = set(f for f in files if any(ant_match(p, f) for p in pats))
# who names whom
info = {}
for f in files:
    try: s = open(os.path.join(ROOT, f), encoding='utf-8', errors='replace').read()
    except Exception: continue
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkg.group(1) if pkg else ''
    names = set(re.findall(r'^(?:public |internal |private |abstract |final |open |sealed |data |enum |annotation |inline |value |fun )*(?:class|interface|object|enum class|typealias)\s+(\w+)', s, re.M))
    names.add(os.path.basename(f).split('.')[0])
    imports = set(re.findall(r'^\s*import\s+([\w.]+)', s, re.M))
    words = set(re.findall(r'\b\w+\b', s))
    quals = set()
    for t in re.findall(r'\w+(?:\.\w+)+', s):
        parts = t.split('.')
        quals.update('.'.join(parts[:i]) for i in range(2, len(parts) + 1))
    info[f] = (pkg, names, imports, words, quals)
files_with = collections.defaultdict(list)
for g, (_, _, _, gw, _) in info.items():
    for w in gw: files_with[w].append(g)
def dependents(f):
    pkg, names, _, _, _ = info[f]
    res = set()
    for n in names:
        for g in files_with.get(n, ()):
            if g in out or g in res: continue
            gp, _, gi, gw, gs = info[g]
            if gp == pkg or pkg + '.' + n in gi or (pkg + '.*') in gi or (pkg + '.' + n) in gs:
                res.add(g)
    return res
def close_over(new):
    todo = list(new)
    while todo:
        f = todo.pop()
        if f not in info: continue
        for g in dependents(f):
            if g not in out:
                out.add(g); todo.append(g)
err_rx = re.compile(r'^\[ERROR\] (?:/\S*?/build-src/)(\S+?\.(?:kt|java))')
it = 0
direct = set()
def settle(closure):
  global it, out
  while True:
      it += 1
      with open('/tmp/fp-out.txt', 'w') as fh:
          fh.write('\n'.join(sorted(out)) + '\n')
      p = subprocess.run(['mvn', '-B', '-o', '-q', '-DskipTests', 'compile', '-Dbuild.outlist=/tmp/fp-out.txt'],
                         cwd=ROOT, capture_output=True, text=True)
      log = p.stdout + p.stderr
      open(f'/tmp/fp-log-{it}.txt', 'w').write(log)
      bad = set()
      for line in log.splitlines():
          m = err_rx.match(line)
          if m: bad.add(m.group(1))
      print(f'iteration {it}: rc={p.returncode} in={len(files)-len(out)} errors in {len(bad)} files', flush=True)
      if p.returncode == 0:
          return
      if not bad:
          print(log[-3000:]); sys.exit(1)
      new = bad - out
      out |= new
      direct.update(new)
      if closure: close_over(new)
settle(True)
# Files put out only because they name a class of a file with errors: try them again.
out = set(direct) | set(f for f in out if any(ant_match(p, f) for p in pats))
settle(False)
def files_under(d): return [f for f in files if f.startswith(d + '/')]
dirs = set()
for f in out:
    q = os.path.dirname(f)
    while q: dirs.add(q); q = os.path.dirname(q)
full = set(d for d in dirs if all(g in out for g in files_under(d)))
pats = [d + '/**' for d in sorted(full) if os.path.dirname(d) not in full]
covered = set(f for d in full for f in files_under(d))
pats += sorted(out - covered)
with open(result, 'w') as fh:
    fh.write('\n'.join(pats) + '\n')
print('in the build:', len(files) - len(out), 'patterns:', len(pats))
