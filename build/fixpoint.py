#!/usr/bin/env python3
"""Developer tool (not run by the build or CI). Finds the largest set of src/main/java (+ stubs/) files that compile together (javac + kotlinc), and rewrites
build/excluded.txt of the repo given (default: cwd) from it. Needs `mvn -q generate-sources` run once in that repo
(for target/classes with the AAR classes and target/generated-sources/r) and /tmp/cp.txt (mvn dependency:build-classpath).
Usage: fixpoint.py [repo] [--dry] [--only=app/widget,com/weldeza/stepcount/home]  (CP_FILE=path of a classpath file)   Errors of each round N: <repo>/target/fixpoint/{javac,kotlinc}N.txt (the first round of each has all the errors)"""
import subprocess, re, os, sys, glob, shutil
root=os.path.abspath(sys.argv[1] if len(sys.argv)>1 and not sys.argv[1].startswith('--') else '.')
dry='--dry' in sys.argv
work=root+'/target/fixpoint'; shutil.rmtree(work,ignore_errors=True); os.makedirs(work)
M=os.path.expanduser('~/.m2/repository/org/jetbrains/')
kcp=':'.join(glob.glob(M+'kotlin/kotlin-compiler/2.1.0/*.jar')+glob.glob(M+'kotlin/kotlin-stdlib/2.1.0/*.jar')+glob.glob(M+'kotlin/kotlin-script-runtime/2.1.0/*.jar')+glob.glob(M+'kotlin/kotlin-reflect/*/*.jar')+glob.glob(M+'intellij/deps/trove4j/*/*.jar')+glob.glob(M+'annotations/13.0/*.jar')+glob.glob(M+'kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))
cpfile=os.environ.get('CP_FILE', root+'/target/cp.txt' if os.path.exists(root+'/target/cp.txt') else '/tmp/cp.txt')
cp=open(cpfile).read().strip()+':'+root+'/target/classes'
java=[];kt=[]
for base in ['src/main/java','stubs']:
    for d,_,fs in os.walk(os.path.join(root,base)):
        for f in fs:
            p=os.path.join(d,f)
            if f.endswith('.2.java'): continue
            if f.endswith('.java'): java.append(p)
            elif f.endswith('.kt'): kt.append(p)
# --only a/b,c/d : start from the files the current build/excluded.txt includes plus those under these src/main/java
# folders (or files); much faster than the whole tree when working on one area
only=[a for a in sys.argv if a.startswith('--only=')]
if only:
    prefixes=[root+'/src/main/java/'+x.strip('/') for x in only[0][7:].split(',')]
    excl=set(root+'/src/main/java/'+l.strip() for l in open(root+'/build/excluded.txt') if l.strip() and not l.startswith('#'))
    java=[f for f in java if f not in excl or any(f==p or f.startswith(p+'/') for p in prefixes)]
    kt=[f for f in kt if f not in excl or any(f==p or f.startswith(p+'/') for p in prefixes)]
rsrc=[os.path.join(d,f) for d,_,fs in os.walk(root+'/target/generated-sources/r') for f in fs if f.endswith('.java')]
def bad_of(txt,ext): return set(os.path.join(root,m.group(1)) for m in re.finditer(r'^(\S+\.(?:%s)):\d+:(?:\d+:)? error'%ext,txt,re.M))
rnd=0
while True:
    rnd+=1; changed=False
    if kt:
        shutil.rmtree(work+'/kout',ignore_errors=True)
        # kotlinc gets one source tree (as Maven gives it), not single files: it finds Java packages by their roots
        tree=work+'/ksrc'; shutil.rmtree(tree,ignore_errors=True); back={}
        for f in kt+java:
            rel=os.path.relpath(f,root); rel=rel[len('stubs/'):] if rel.startswith('stubs/') else rel[len('src/main/java/'):]
            link=os.path.join(tree,rel); os.makedirs(os.path.dirname(link),exist_ok=True); os.symlink(f,link)
            back[os.path.relpath(link,root)]=os.path.relpath(f,root)
        r=subprocess.run(['java','-Xmx3g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn']+(['-Xplugin='+root+'/target/parcelize-compiler.jar'] if os.path.exists(root+'/target/parcelize-compiler.jar') else [])+['-d',work+'/kout','-cp',cp,tree,root+'/target/generated-sources/r'],capture_output=True,text=True,cwd=root)
        err=re.sub(r'^(\S+?\.(?:kt|java))(?=:)',lambda m: back.get(m.group(1),m.group(1)),r.stderr,flags=re.M)
        open(work+'/kotlinc%d.txt'%rnd,'w').write(err)
        bad=bad_of(err,'kt')
        if bad: kt=[f for f in kt if f not in bad]; changed=True
        if r.returncode!=0 and not bad: print(r.stderr[-3000:]); sys.exit(1)
    if changed: print('round',rnd,'kotlin left',len(kt),flush=True); continue
    shutil.rmtree(work+'/jout',ignore_errors=True)
    open(work+'/jargs','w').write('\n'.join(java+rsrc))
    r=subprocess.run(['javac','-d',work+'/jout','-cp',cp+':'+work+'/kout','-proc:none','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','@'+work+'/jargs'],capture_output=True,text=True)
    open(work+'/javac%d.txt'%rnd,'w').write(r.stderr)
    bad=bad_of(r.stderr,'java')
    print('round',rnd,'java',len(java),'bad',len(bad),'kotlin',len(kt),flush=True)
    if not bad:
        if r.returncode!=0: print(r.stderr[-3000:]); sys.exit(1)
        break
    java=[f for f in java if f not in bad]
keep=set(java+kt)
area={}
for l in open(os.path.join(root,'..','shared','gaps','files-by-area.tsv')).read().splitlines()[1:]:
    a,f,_=l.split('\t'); area[f]=a
ex={}
for d,_,fs in os.walk(root+'/src/main/java'):
    for f in fs:
        p=os.path.join(d,f); rel=p[len(root)+1:]
        if f.endswith('.2.java') or p in keep: continue
        ex.setdefault(area.get(rel,'other'),[]).append(rel[len('src/main/java/'):])
stubs_bad=[f for f in glob.glob(root+'/stubs/**/*',recursive=True) if f.endswith(('.java','.kt')) and f not in keep]
if stubs_bad: print('STUB FILES THAT DO NOT COMPILE:',stubs_bad)
out=['# Files of src/main/java left out of the build (Ant patterns, relative to src/main/java), by area','# of shared/gaps/files-by-area.tsv. This list only shrinks.','**/*.2.java']
for a in sorted(ex):
    out.append('# area %s: %d files'%(a,len(ex[a]))); out+=sorted(ex[a])
total=sum(len(v) for v in ex.values())
print('excluded:',total,'included:',len([k for k in keep if '/src/main/java/' in k]))
if not dry: open(root+'/build/excluded.txt','w').write('\n'.join(out)+'\n')
