#!/usr/bin/env python3
"""Find the largest set of candidate files that compiles with the rest.
Run from the project root:  python3 build/fixpoint.py [CANDIDATES]
CANDIDATES: a file listing paths relative to src/main/java (one a line), or 'all' (default) = every file now in
build/excluded-sources.txt. Loop: compile with mvn; every candidate with an error goes back to the excluded list; until the
build passes. Then it tries the excluded candidates once more (a file may have failed only because of another).
At the end build/excluded-sources.txt holds the result, and the build passes. Errors of the last failing round of each
file are written to target/fixpoint-errors.txt (file -> first errors), which tells what is still missing."""
import os, re, subprocess, sys, collections
ROOT = os.getcwd()
EXC = os.path.join(ROOT, 'build/excluded-sources.txt')
SUB = 'target/src-subset/'
def read(p): return [l.strip() for l in open(p) if l.strip() and not l.startswith('#')]
def write(lst):
    with open(EXC, 'w') as f: f.write(''.join(x + '\n' for x in sorted(set(lst))))
excluded = read(EXC)
cands = set(excluded) if len(sys.argv) < 2 else None if sys.argv[1] == 'all' else set(read(sys.argv[1]))
src_files = set()
for d, _, fs in os.walk('src/main/java'):
    for f in fs: src_files.add(os.path.relpath(os.path.join(d, f), 'src/main/java'))
cands = src_files if cands is None else cands & src_files
errs_by_file = collections.defaultdict(list)
pat = re.compile(r'(?:file://)?/[^\s:]*?/' + re.escape(SUB) + r'([^\s:\[]+\.(?:kt|java))[:\[]')
def compile_once(exc):
    write(exc)
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = collections.defaultdict(list)
    ls = out.splitlines()
    for i, line in enumerate(ls):
        m = pat.search(line)
        if m and ('ERROR' in line or 'error:' in line):
            extra = ls[i + 1].strip() if i + 1 < len(ls) and 'symbol:' in ls[i + 1] else ''
            bad[m.group(1)].append((line.strip()[:300] + ' ' + extra).strip())
    return r.returncode == 0, bad, out
base_exc = (set(excluded) - cands) & src_files
inc = set(cands)
for attempt in range(2 if os.environ.get('RETRY') else 1):
    rnd = 0
    while True:
        rnd += 1
        ok, bad, out = compile_once(base_exc | (cands - inc))
        if ok: break
        fails = set(bad) & inc
        if not fails:
            print('build fails outside the candidates:'); print('\n'.join(out.splitlines()[-40:])); write(excluded); sys.exit(1)
        for f in fails: errs_by_file[f] = bad[f][:5]
        inc -= fails
        print(f'pass {attempt} round {rnd}: {len(fails)} failing, {len(inc)} still in', flush=True)
    if attempt == 0 and os.environ.get('RETRY'):
        retry = cands - inc
        if not retry: break
        before = set(inc)
        inc |= retry
        print(f'retrying {len(retry)} excluded candidates', flush=True)
ok, bad, out = compile_once(base_exc | (cands - inc))
assert ok, out[-3000:]
with open('target/fixpoint-errors.txt', 'w') as f:
    for k in sorted(cands - inc):
        f.write(k + '\n' + ''.join('    ' + e + '\n' for e in errs_by_file.get(k, [])))
print(f'compiles: {len(inc)} of {len(cands)} candidates; excluded list now {len(base_exc | (cands - inc))}')
