#!/usr/bin/env python3
"""Recomputes the pom's one exclude list: the second copies named in the README, and any file that doesn't compile.

Compiles every main source with javac (the AARs' jars and Maven's class path), drops the files with
errors until the rest compiles, then writes the dropped ones into pom.xml's <excludes>.
Run after `mvn process-sources` (it needs target/aar, the R classes and the Kotlin classes): python3 src/build/excludes.py
Environment: FP_DIR (work dir, default target/excludes), FP_ROOT (checkout, default this one).
"""
import os, re, subprocess, sys, shutil
ROOT = os.environ.get('FP_ROOT', os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))))
os.chdir(ROOT)
FP = os.environ.get('FP_DIR', os.path.join(ROOT, 'target/excludes'))
os.makedirs(FP, exist_ok=True)
if not os.path.exists(FP + '/cp.txt'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + FP + '/cp.txt'], check=True)
cp = open(FP + '/cp.txt').read().strip().split(':')
import glob
# the AARs' own jars, not target/classes (which also holds app classes of earlier builds)
cp = [p for p in cp if not p.endswith('.aar')] + sorted(glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar'))
def walk(d, ext=('.java',)):
    out = []
    for r, _, fs in os.walk(d):
        out += [os.path.join(r, f) for f in fs if f.endswith(ext)]
    return sorted(out)
files = walk('src/main/java')
extra = walk('target/generated-sources/r') + (walk('stubs') if os.path.isdir('stubs') else [])
# the Kotlin classes (compiled by kotlin-maven-plugin into target/classes before javac): only those,
# copied apart, since target/classes also holds app classes of earlier builds
kt = os.path.join(FP, 'kotlin-classes')
shutil.rmtree(kt, ignore_errors=True)
for src in walk('src/main/java', ('.kt',)) + walk('stubs', ('.kt',)):
    text = open(src, encoding='utf-8').read()
    pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1).replace('.', '/')
    names = re.findall(r'^(?:[a-z]+ )*(?:class|interface|object) (\w+)', text, re.M)
    names.append(os.path.basename(src)[:-3] + 'Kt')
    for n in names:
        for c in glob.glob(f'target/classes/{pkg}/{n}.class') + glob.glob(f'target/classes/{pkg}/{n}$*.class'):
            os.makedirs(os.path.join(kt, pkg), exist_ok=True)
            shutil.copy(c, os.path.join(kt, pkg))
cp = [kt] + cp
force = set(sys.argv[1:])   # files that must stay (report their errors)
# second copies that stay out of the build (named in the README)
excluded = {'src/main/java/com/calratec/signing/R_2.java', 'src/main/java/com/calratec/server/services/oldTasks/AuditTask.java', 'src/main/java/com/calratec/server/services/oldTasks/CheckEnrollmentTask.java', 'src/main/java/com/calratec/server/services/oldTasks/DirectSignTask.java', 'src/main/java/com/calratec/server/services/oldTasks/EnrollTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GeneratePdfTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetOrganisationAppBrandTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetOrganisationAppLogoTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetRoleGrantTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetSelfTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetTemplateTask.java', 'src/main/java/com/calratec/server/services/oldTasks/GetUserTask.java', 'src/main/java/com/calratec/server/services/oldTasks/OCRValidationTask.java', 'src/main/java/com/calratec/server/services/oldTasks/SaveSignatureTask.java', 'src/main/java/com/calratec/server/services/oldTasks/TemplateSignTask.java', 'src/main/java/com/calratec/server/services/oldTasks/UpdateSelfTask.java', 'src/main/java/com/calratec/server/services/oldTasks/UpdateUserTask.java', 'src/main/java/com/calratec/server/services/oldTasks/ValidateByMernisTask.java', 'src/main/java/com/calratec/server/services/oldTasks/VerifyTask.java'}
os.makedirs(FP + '/empty', exist_ok=True)
it = 0
while True:
    it += 1
    cur = [f for f in files if f not in excluded]
    shutil.rmtree(FP + '/out', ignore_errors=True); os.makedirs(FP + '/out')
    open(FP + '/args', 'w').write('\n'.join(cur + extra))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', FP + '/out', '-cp', ':'.join(cp),
                        '-sourcepath', FP + '/empty', '-Xmaxerrs', '1000000', '-implicit:none', '-XDshould-stop.ifError=FLOW', '@' + FP + '/args'],
                       capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error:', line)
        if m: bad.add(os.path.relpath(m.group(1)))
    open(FP + '/last.err', 'w').write(r.stderr)
    if it == 1: open(FP + '/first.err', 'w').write(r.stderr); open(FP + '/all.err', 'w')
    open(FP + '/all.err', 'a').write(f'==== iter {it}\n' + r.stderr)
    newbad = {b for b in bad if b in cur}
    print(f'iter {it}: {len(cur)} files, {len(newbad)} with errors, rc={r.returncode}', flush=True)
    if not newbad or newbad & force or any(not b.startswith('src/main/java') for b in bad):
        if bad - set(cur): print('errors outside main:', sorted(bad - set(cur))[:20])
        break
    excluded |= newbad
open(FP + '/excluded.txt', 'w').write('\n'.join(sorted(excluded)) + '\n')
print('excluded', len(excluded), 'of', len(files))

# write the list into pom.xml
pom = open('pom.xml').read()
ex = [l.replace('src/main/java/', '', 1) for l in sorted(excluded)]
body = ''.join(f'            <exclude>{e}</exclude>\n' for e in ex)
pom = re.sub(r'(<!-- EXCLUDES:[^\n]*\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(ex), 'excludes written to pom.xml')
