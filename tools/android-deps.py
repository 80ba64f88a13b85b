#!/usr/bin/env python3
"""Resolve Android (AAR + jar) dependencies the way Gradle would, for a plain Maven pom.

Why: AndroidX POMs pin each other with hard ranges like [2.6.1] that Maven will not
reconcile ("Could not resolve version conflict"), and POMs not built by AndroidX (material,
coil, koin-android, constraintlayout...) name AARs without <type>aar</type>, so Maven looks
for .jar files that do not exist.  Kotlin-multiplatform roots (koin-core, ...) hold no
classes.  So this script walks the POMs itself, like Gradle: the highest version asked for
wins, Gradle-metadata constraints align groups (lifecycle-*, ...), the type comes from each
POM's <packaging>, KMP roots are replaced by their -jvm/-android artifact.  It writes the
closure as a flat list of <dependency> lines, each with exclusions *:* (so Maven adds
nothing), into pom.xml between  <!-- BEGIN android-deps ... -->  and  <!-- END android-deps -->.

Usage: python3 tools/android-deps.py [android-deps.txt] [pom.xml]
android-deps.txt: one groupId:artifactId:version per line ('#' starts a comment); a trailing
'!' forces that version.  POMs are downloaded by mvn; MAVEN_REPO_LOCAL selects another local
repository than ~/.m2/repository.
"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_LOCAL', os.path.expanduser('~/.m2/repository'))
MVN = ['mvn', '-q', '-B', '-Dmaven.repo.local=' + REPO]
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:'
NS = '{http://maven.apache.org/POM/4.0.0}'
asked = {}    # (g, a) -> {'who:asked->version'}, for error messages
_models = {}

def vkey(v):  # release > rc > beta > alpha
    m = re.match(r'(\d+(?:\.\d+)*)(.*)', v)
    nums = tuple(int(x) for x in m.group(1).split('.')) if m else (0,)
    q = (m.group(2) if m else v).lstrip('.-').lower()
    rank = 9 if q == '' else 1 if 'alpha' in q else 2 if 'beta' in q else 3 if 'rc' in q else 4
    return nums + (0,) * (4 - len(nums)), rank, [int(x) for x in re.findall(r'\d+', q)]

def path(g, a, v, ext='pom'):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))

_missing = set()
def fetch(gavs, ext='pom'):
    """Download POMs (with their parents) or Gradle .module files in one mvn run; return those not served."""
    asked_for = sorted(set(gavs))
    gavs = [x for x in asked_for if not os.path.exists(path(*x, ext)) and x + (ext,) not in _missing]
    while gavs:  # one mvn run per batch; a batch names each groupId:artifactId once
        batch, seen_ga, rest = [], set(), []
        for x in gavs:
            (rest if x[:2] in seen_ga else batch).append(x); seen_ga.add(x[:2])
        deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>'
                       '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                       '</dependency>' % (x + (ext,)) for x in batch)
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, 'pom.xml'), 'w').write(
                '<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId><artifactId>tmp</artifactId>'
                '<version>1</version><dependencies>%s</dependencies></project>' % deps)
            subprocess.run(MVN + ['-f', d, DEP + 'resolve'], capture_output=True)
        _missing.update(x + (ext,) for x in batch if not os.path.exists(path(*x, ext)))
        gavs = rest
    return [x for x in asked_for if x + (ext,) in _missing]

def need(gavs):
    for g, a, v in fetch(gavs):
        sys.exit('NOT SERVED: %s:%s:%s (asked for by %s); force a served version in the deps file'
                 % (g, a, v, ', '.join(sorted(asked.get((g, a), ['the deps file'])))))

def model(g, a, v):
    """What we need of the effective POM: dependencies (versions filled in), packaging, constraints."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    need([key])
    text = open(path(g, a, v)).read()
    root = ET.fromstring(text)
    t = lambda e, n, d='': (e.findtext(NS + n) or e.findtext(n) or d).strip()
    props, dm, deps = {}, {}, []
    par = root.find(NS + 'parent')
    if par is not None:
        pm = model(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pm['props']); dm.update(pm['dm']); deps.extend(pm['deps'])
    g = t(root, 'groupId', g); v = t(root, 'version', v)
    props.update({'project.groupId': g, 'project.version': v, 'pom.version': v, 'version': v})
    pe = root.find(NS + 'properties')
    for e in (list(pe) if pe is not None else []):
        props[e.tag.replace(NS, '')] = (e.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deplist(e):
        return [{k: sub(t(d, k)) for k in ('groupId', 'artifactId', 'version', 'scope', 'optional')}
                for d in (e.findall(NS + 'dependency') if e is not None else [])]
    dme = root.find(NS + 'dependencyManagement')
    for d in deplist(dme.find(NS + 'dependencies') if dme is not None else None):
        if d['scope'] == 'import':
            dm.update(model(d['groupId'], d['artifactId'], d['version'])['dm'])
        else:
            dm[(d['groupId'], d['artifactId'])] = d['version']
    deps.extend(deplist(root.find(NS + 'dependencies')))
    m = {'props': props, 'dm': dm, 'deps': deps, 'packaging': t(root, 'packaging', 'jar'), 'constraints': []}
    if 'published-with-gradle-metadata' in text:
        fetch([key], 'module')
        if os.path.exists(path(g, a, v, 'module')):
            best = None
            for var in json.load(open(path(g, a, v, 'module'))).get('variants', []):
                at = var.get('available-at')
                plat = var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
                if at and plat in ('androidJvm', 'jvm') and (best is None or plat == 'androidJvm') \
                        and not fetch([(at['group'], at['module'], at['version'])]):  # served only
                    best = at
                if var.get('attributes', {}).get('org.gradle.usage') == 'java-runtime':
                    m['constraints'] += [((c['group'], c['module']), c['version']['requires'])
                                         for c in var.get('dependencyConstraints', []) if 'requires' in c.get('version', {})]
            if best and m['packaging'] != 'aar':  # a KMP root: take its JVM/Android artifact instead
                m['packaging'] = 'pom'
                m['deps'] = [{'groupId': best['group'], 'artifactId': best['module'],
                              'version': best['version'], 'scope': '', 'optional': ''}]
    _models[key] = m
    return m

def main():
    deps_file = sys.argv[1] if len(sys.argv) > 1 else 'android-deps.txt'
    pom_file = sys.argv[2] if len(sys.argv) > 2 else 'pom.xml'
    roots, forced, sel, skipped = [], {}, {}, set()
    for line in open(deps_file):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')[:3]
            if v.endswith('!'):
                v = v[:-1]; forced[(g, a)] = v
            roots.append((g, a)); sel[(g, a)] = max(sel.get((g, a), v), v, key=vkey)
    sel.update(forced)
    while True:  # to a fixed point: the highest version asked for by a reachable node wins
        want, seen, cons, level = {}, set(roots), [], list(roots)
        while level:  # breadth first, so that mvn fetches a whole level of POMs in one run
            gavs = [ga + (sel[ga],) for ga in level]
            need(gavs)
            fetch([x for x in gavs if 'published-with-gradle-metadata' in open(path(*x)).read()], 'module')
            nxt = []
            for ga in level:
                m = model(*ga, sel[ga])
                cons += m['constraints']
                for d in m['deps']:
                    if d['scope'] in ('test', 'provided', 'system', 'import') or d['optional'] == 'true':
                        continue
                    dga = (d['groupId'], d['artifactId'])
                    v = (d['version'] or m['dm'].get(dga, '')).strip()
                    if v[:1] in '[(':
                        v = v.strip('[]()').split(',')[0].strip()  # [1.2.3] -> 1.2.3, [a,b) -> a
                    if not v:
                        sys.exit('no version for %s:%s in %s:%s' % (dga + ga))
                    asked.setdefault(dga, set()).add('%s:%s:%s->%s' % (ga + (sel[ga], v)))
                    want[dga] = max(want.get(dga, v), v, key=vkey)
                    if dga not in seen:
                        seen.add(dga); nxt.append(dga); sel.setdefault(dga, v)
            level = nxt
        # a Gradle-metadata constraint counts only for modules in the graph, and only if served
        bumps = [(dga, v) for dga, v in cons if dga in seen and vkey(v) > vkey(want.get(dga, v) if dga in want else sel[dga])]
        missing = set(fetch([dga + (v,) for dga, v in bumps]))
        for dga, v in bumps:
            if dga + (v,) in missing:
                skipped.add('%s:%s:%s' % (dga + (v,)))
            else:
                want[dga] = max(want.get(dga, v), v, key=vkey)
        changed = False
        for ga, v in want.items():
            if ga not in forced and vkey(v) > vkey(sel[ga]):
                sel[ga] = v; changed = True
        if not changed:
            break
    for x in sorted(skipped):
        print('note: constraint %s skipped: not served' % x, file=sys.stderr)
    lines = []
    for ga in sorted(seen):
        pk = model(*ga, sel[ga])['packaging']
        if pk != 'pom':
            lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
                         '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                         '</dependency>' % (ga + (sel[ga], '<type>aar</type>' if pk == 'aar' else '')))
    pom = open(pom_file).read()
    new, n = re.subn(r'(<!-- BEGIN android-deps[^>]*-->\n)(?:.*?\n)?([ \t]*<!-- END android-deps -->)',
                     lambda mm: mm.group(1) + '\n'.join(lines) + '\n' + mm.group(2), pom, flags=re.S)
    if n != 1:
        sys.exit('markers <!-- BEGIN android-deps --> / <!-- END android-deps --> not found in ' + pom_file)
    open(pom_file, 'w').write(new)
    print('%d artifacts (%d AARs) written to %s' % (len(lines), sum('<type>aar' in l for l in lines), pom_file))

main()
