#!/usr/bin/env python3
"""Rewrites pom.xml's exclude list (between BEGIN and END excludes) from tools/build-roots.txt.
A file is built when it is listed there (a folder ends with /), is new since the first commit, or is referenced by a
built file; a line '-path' keeps a new file out. usage: python3 tools/excludes.py (from the project root)"""
import os,sys,re
root='src/main/java'
import subprocess
first=set(subprocess.run(['git','ls-tree','-r','--name-only',subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1],'src/main/java'],capture_output=True,text=True).stdout.replace('src/main/java/','').split())
allnow=[]
for dp,dn,fn in os.walk(root):
    for f in fn:
        r=os.path.relpath(os.path.join(dp,f),root)
        if r.endswith('.java') and r not in first: allnow.append(r)
inc=allnow+[l.strip() for l in open('tools/build-roots.txt').read().split('\n') if l.strip() and not l.startswith('#')]
neg=[l[1:].strip() for l in open('tools/build-roots.txt').read().split('\n') if l.startswith('-')]
inc=[i for i in inc if not i.startswith('-') and i not in neg]
def included(rel):
    for i in inc:
        if i.endswith('/'):
            if rel.startswith(i): return True
        elif rel==i: return True
    return False
def any_included(d):
    for i in inc:
        if i.startswith(d) or (i.endswith('/') and d.startswith(i)): return True
    return False
out=[]
def walk(d):
    full=os.path.join(root,d)
    for name in sorted(os.listdir(full)):
        rel=d+name
        if os.path.isdir(os.path.join(root,rel)):
            if not any_included(rel+'/') and rel not in ('com','com/google','ir','ir/nortetec'): out.append(rel+'/**')
            elif any(rel+'/'==i or (i.endswith('/') and (rel+'/').startswith(i)) for i in inc): pass
            else: walk(rel+'/')
        elif name.endswith('.java') and not included(rel):
            out.append(rel)
walk('')
p=open('pom.xml').read()
body='\n'.join('            <exclude>%s</exclude>'%e for e in out)
p=re.sub(r'(<!-- BEGIN excludes -->\n).*?(\s*<!-- END excludes -->)',lambda m:m.group(1)+body+m.group(2),p,flags=re.S)
open('pom.xml','w').write(p)
print(len(out),'exclude lines')
