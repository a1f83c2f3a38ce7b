#!/usr/bin/env python3
"""Lists static faults in the app's layouts that leave a view 0 px, covered, off the screen or unreadable.

Run from the project's root:
    python3 tools/layout-check.py [layout files]   (no files: the layouts the newer program shows, that is those its
                                                    code names and those they include; the older version's are
                                                    compiled but never shown, see README)
    ALL=1 python3 tools/layout-check.py            (every layout in src/main/res/layout)
    MIN=2 python3 tools/layout-check.py            (list 2+ unplaced children in frame and relative layouts, not 3+)
It prints each file with findings and its findings, and a count on stderr; it changes nothing.

Each finding is one line under its file's name, starting with its kind:
  no-orientation      a LinearLayout with 2+ shown children and no orientation (it lays them out in a row);
                      "stack" when a child is match_parent wide, so the row cannot be meant
  match-parent-first  a child match_parent along its LinearLayout's axis, with no weight, ahead of shown
                      siblings (they get 0 px)
  zero-size           a 0dp width/height that nothing stretches (no weight in a LinearLayout along that axis,
                      not a ConstraintLayout child held on both sides, no code setting its layout params)
  unplaced-<Layout>   3+ shown children with no place in a Frame/Relative layout, 2+ with no constraint in a
                      ConstraintLayout (they lie on top of each other)
  bad-ref             a RelativeLayout/ConstraintLayout rule naming an id that is not a sibling (the rule is dropped)
  scroll-multi-child  a ScrollView with 2+ children
  under-appbar        content beside an AppBarLayout in a CoordinatorLayout with no behavior (it lies under the bar)
  include-size        an <include> with only one of layout_width/height (the include's layout_* are then ignored),
                      or with layout_* attributes on a <merge> layout (they are ignored)
  merge-parent        a <merge> layout with 2+ children included into a parent that does not place them
  too-wide            a fixed width (or a row of fixed widths) over 360dp
  no-word             a Button (or clickable TextView) with no text/hint/icon, whose text the code never sets
  empty-control       a layout with no children that code listens to, wrap_content and so 0 px
  no-image            a clickable ImageView/ImageButton with no src/background, whose image the code never sets
  same-color          text whose colour (given, or the light theme's near-black) has a contrast under 1.5
                      (CONTRAST=x to change) with its own or its nearest ancestor's plain background
Code is read from src/main/java: a view's id is followed to the fields and variables bound to it (findViewById,
@BindView, generated _ViewBinding) and their setText/setHint/setImage*/setBackground*/Glide .into calls.
"""
import glob
import os
import re
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
T = '{http://schemas.android.com/tools}'
RES = 'src/main/res'
JAVA = 'src/main/java'
SCREEN_DP = 360

LINEAR = {'LinearLayout', 'TableRow', 'RadioGroup', 'TableLayout'}
FRAME = {'FrameLayout', 'CardView', 'MaterialCardView'}
SCROLL = {'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
REL_KEYS = ('layout_align', 'layout_below', 'layout_above', 'layout_toLeftOf', 'layout_toRightOf',
            'layout_toStartOf', 'layout_toEndOf', 'layout_center')
BUTTONS = {'Button', 'MaterialButton', 'AppCompatButton', 'LoadingButton'}
TEXTS = {'TextView', 'MaterialTextView', 'AppCompatTextView'}
IMAGES = {'ImageView', 'ImageButton', 'AppCompatImageView', 'AppCompatImageButton', 'ShapeableImageView'}
NAMED_COLORS = {'white': '#ffffffff', 'black': '#ff000000', 'transparent': '#00000000'}


def short(tag):
    return tag.split('.')[-1]


def parse(path):
    try:
        return ET.parse(path).getroot()
    except (ET.ParseError, OSError):
        return None


# ---- values: styles, colours, shapes ----

def load_values():
    styles, colors = {}, {}
    for path in glob.glob(os.path.join(RES, 'values', '*.xml')):
        root = parse(path)
        if root is None:
            continue
        for e in root:
            name = e.get('name')
            if e.tag == 'color':
                colors[name] = (e.text or '').strip()
            elif e.tag == 'style':
                items = {i.get('name'): (i.text or '').strip() for i in e if i.tag == 'item'}
                parent = e.get('parent')
                if parent is None and '.' in name:
                    parent = name.rsplit('.', 1)[0]
                styles[name] = (parent, items)
    return styles, colors


STYLES, COLORS = load_values()


def style_items(ref, seen=()):
    """The items a style reference sets, its parents' first (project styles only)."""
    if not ref:
        return {}
    name = ref.split('/', 1)[-1]
    if name not in STYLES or name in seen:
        return {}
    parent, items = STYLES[name]
    out = style_items(parent, seen + (name,))
    out.update(items)
    return out


def attr(e, name, ns=A):
    """An attribute of a view, from its tag or its style."""
    v = e.get(ns + name)
    if v is not None:
        return v
    items = style_items(e.get('style'))
    return items.get(('android:' if ns == A else '') + name)


def color(ref, depth=0):
    """A colour reference as #aarrggbb, or None when it is not a plain colour."""
    if not ref or depth > 5:
        return None
    if ref.startswith('#'):
        h = ref[1:].lower()
        if len(h) in (3, 4):
            h = ''.join(c * 2 for c in h)
        if len(h) == 6:
            h = 'ff' + h
        return '#' + h if len(h) == 8 else None
    if ref.startswith('@android:color/'):
        return NAMED_COLORS.get(ref.split('/', 1)[1])
    if ref.startswith('@color/'):
        return color(COLORS.get(ref.split('/', 1)[1]), depth + 1)
    if ref.startswith('@drawable/'):
        root = parse(os.path.join(RES, 'drawable', ref.split('/', 1)[1] + '.xml'))
        if root is not None and root.tag == 'shape':
            solid = root.find('solid')
            if solid is not None:
                return color(solid.get(A + 'color'), depth + 1)
    return None


def contrast(fg, bg):
    """WCAG contrast ratio of two #aarrggbb colours (the text's alpha blended over the background)."""
    def rgb(c):
        return [int(c[i:i + 2], 16) / 255 for i in (3, 5, 7)]
    alpha = int(fg[1:3], 16) / 255
    f = [alpha * x + (1 - alpha) * y for x, y in zip(rgb(fg), rgb(bg))]

    def lum(c):
        c = [x / 12.92 if x <= 0.03928 else ((x + 0.055) / 1.055) ** 2.4 for x in c]
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2]
    hi, lo = sorted((lum(f), lum(rgb(bg))), reverse=True)
    return (hi + 0.05) / (lo + 0.05)


# ---- code: what sets each id's text or image ----

OLDER = re.compile(r'(^|/)java/com/|/ecareapp/(Activity|App|Adapter|Dialog|Fragments|Handler|Interfaces|Models_\w+|Utils|'
                   r'Rest|Storage|calendar|Views)/|\.kt$')


def newer_layouts():
    """Layouts the newer program shows: named by its code (not the older version's, see README), or included by one."""
    seen = set()
    for path in glob.glob(os.path.join(JAVA, '**', '*.*'), recursive=True):
        if path.endswith(('.java', '.kt')) and not OLDER.search(path):
            with open(path, encoding='utf-8', errors='replace') as f:
                seen.update(re.findall(r'R\.layout\.(\w+)', f.read()))
    todo = list(seen)
    while todo:
        root = layout_root(todo.pop())
        for e in root.iter() if root is not None else ():
            for v in e.attrib.values():
                m = re.fullmatch(r'@layout/(\w+)', v)
                if m and m.group(1) not in seen:
                    seen.add(m.group(1))
                    todo.append(m.group(1))
    return seen


def load_java():
    """One pass over the code: which files name each id, which names are bound to it, which calls each name gets."""
    files_of, names_of, calls_of, direct = {}, {}, {}, {}
    bind = re.compile(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:@\w+\s*)*[\w.<>]+\s+(\w+)\s*;')
    assign = re.compile(r'(\w+)\s*=[^;=]*?R\.id\.(\w+)')
    call = re.compile(r'(\w+)\s*\)?\s*\.\s*(set\w+|append|playAnimation|getLayoutParams)\s*\(')
    direct_call = re.compile(r'R\.id\.(\w+)\s*\)\s*\)?\s*\.\s*(set\w+|append|getLayoutParams)\s*\(')
    into = re.compile(r'\binto\s*\(\s*(?:\w+\.)*(\w+)\s*\)')
    helper = re.compile(r'\b(?:set\w*Text\w*|fill\w*|bind\w*)\s*\(([^;()]*)\)')
    onclick = re.compile(r'@OnClick\(([^)]*)\)')
    required_click = re.compile(r'findRequiredView\(\s*\w+\s*,\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*,\s*"[^"]*\bmethod \'')
    for path in glob.glob(os.path.join(JAVA, '**', '*.java'), recursive=True):
        with open(path, encoding='utf-8', errors='replace') as f:
            text = f.read()
        for m in re.finditer(r'R\.id\.(\w+)', text):
            files_of.setdefault(m.group(1), set()).add(path)
        for m in bind.finditer(text):
            names_of.setdefault(m.group(1), set()).add(m.group(2))
        for m in assign.finditer(text):
            # an injector's reused local (view = finder.findRequiredView(source, R.id.x, ...)) is not the
            # view's own name: its field is bound on the next line, and "method '...'" says it takes taps
            if m.group(1) == 'view' and 'findRequiredView' in m.group(0):
                continue
            names_of.setdefault(m.group(2), set()).add(m.group(1))
        for m in required_click.finditer(text):
            direct.setdefault(m.group(1), set()).add('setOnClickListener')
        for m in call.finditer(text):
            calls_of.setdefault(m.group(1), set()).add(m.group(2))
        for m in direct_call.finditer(text):
            direct.setdefault(m.group(1), set()).add(m.group(2))
        for m in into.finditer(text):
            calls_of.setdefault(m.group(1), set()).add('setImageGlide')
        for m in helper.finditer(text):
            for n in re.findall(r'\w+', m.group(1)):
                calls_of.setdefault(n, set()).add('setTextByHelper')
        for m in onclick.finditer(text):
            for n in re.findall(r'R\.id\.(\w+)', m.group(1)):
                direct.setdefault(n, set()).add('setOnClickListener')
    return files_of, names_of, calls_of, direct


FILES_OF, NAMES_OF, CALLS_OF, DIRECT = load_java()
FRAGMENT_HOSTS = '\n'.join(m for f in {p for ps in FILES_OF.values() for p in ps}
                           for m in re.findall(r'(?:replace|add)\s*\(\s*R\.id\.\w+', open(f, encoding='utf-8', errors='replace').read()))
TEXT_CALLS = r'setText|setHint|append|setButtonText|setPrecomputedText|setTextFuture|setTextByHelper'
IMAGE_CALLS = r'setImage\w*|setBackground\w*|setAnimation|playAnimation'
CLICK_CALLS = r'setOnClickListener'


def names_for(ident):
    """(files naming R.id.<ident>, names bound to it)."""
    return FILES_OF.get(ident, set()), NAMES_OF.get(ident, set())


def code_calls(ident, calls):
    """True when code calls one of calls on the view with this id (by a bound name or directly)."""
    if not ident:
        return False
    pat = re.compile(calls)
    made = set(DIRECT.get(ident, ()))
    for n in NAMES_OF.get(ident, ()):
        made |= CALLS_OF.get(n, set())
    return any(pat.fullmatch(c) for c in made)


def clickable_in_code(ident):
    return code_calls(ident, CLICK_CALLS)


# ---- layouts ----

def id_of(e):
    v = e.get(A + 'id')
    return v.split('/', 1)[1] if v and '/' in v else None


def label(e):
    return e.get(A + 'id') or short(e.tag)


def shown(e):
    return e.get(A + 'visibility') != 'gone'


def dp(v):
    m = re.fullmatch(r'(-?\d+(?:\.\d+)?)(dp|dip|px|sp)', v or '')
    return float(m.group(1)) if m else None


def ref_ids(e, keys):
    for k, v in e.attrib.items():
        if any(k.endswith(x) for x in keys) and v and v.startswith('@') and '/' in v:
            yield k.split('}')[-1], v.split('/', 1)[1]


def layout_root(name):
    return parse(os.path.join(RES, 'layout', name + '.xml'))


def lp(c, name):
    """A child's layout_* attribute; an <include> without it takes its layout's root's."""
    v = c.get(A + name)
    if v is None and short(c.tag) == 'include':
        inc = layout_root((c.get('layout') or '').split('/')[-1])
        if inc is not None and inc.tag != 'merge':
            v = inc.get(A + name)
    return v


def check(path):
    out = []
    root = parse(path)
    if root is None:
        return ['parse error']

    def has_text(e):
        if attr(e, 'text') or attr(e, 'hint') or attr(e, 'buttonText', P) or attr(e, 'text', P):
            return True
        for k in ('icon', 'srcCompat'):
            if attr(e, k, P):
                return True
        return any(attr(e, k) for k in ('drawableStart', 'drawableEnd', 'drawableLeft', 'drawableRight',
                                        'drawableTop', 'drawableBottom'))

    def walk(e, parent, parent_bg):
        t = short(e.tag)
        kids = [c for c in e if short(c.tag) not in ('requestFocus', 'tag')]
        vis = [c for c in kids if shown(c)]
        me = label(e)
        ptag = short(parent.tag) if parent is not None else None
        if t == 'merge':
            ptag = short(e.get(T + 'parentTag', ''))

        # LinearLayout: orientation and the axis
        if t in LINEAR:
            ori = attr(e, 'orientation')
            if t in ('TableLayout',):
                ori = 'vertical'
            if t == 'RadioGroup' and ori is None:
                ori = 'vertical'
            if t == 'LinearLayout' and ori is None and len(vis) >= 2:
                wide = [label(c) for c in vis if lp(c, 'layout_width') in ('match_parent', 'fill_parent')
                        and c.get(A + 'layout_weight') in (None, '0')]
                kind = 'stack: ' + ', '.join(wide) + ' match_parent wide' if wide else 'row'
                out.append(f'no-orientation {me} ({len(vis)} shown children; {kind})')
            axis = 'layout_height' if ori == 'vertical' else 'layout_width'
            for i, c in enumerate(kids[:-1]):
                if not shown(c) or lp(c, axis) not in ('match_parent', 'fill_parent') or \
                        c.get(A + 'layout_weight') not in (None, '0'):
                    continue
                after = [x for x in kids[i + 1:] if shown(x) or code_calls(id_of(x), 'setVisibility')]
                if after:
                    names = ', '.join(label(x) + ('' if shown(x) else ' (gone till code shows it)') for x in after)
                    out.append(f'match-parent-first {label(c)} in {me} ({axis}; after it: {names})')
            if t == 'LinearLayout' and ori != 'vertical':
                fixed = [dp(c.get(A + 'layout_width')) or 0 for c in vis]
                if sum(fixed) > SCREEN_DP:
                    out.append(f'too-wide {me} (row of fixed widths {sum(fixed):.0f}dp)')

        # 0dp that nothing stretches
        for c in vis:
            for ax, other in (('layout_width', 'horizontal'), ('layout_height', 'vertical')):
                if c.get(A + ax) not in ('0dp', '0px', '0dip'):
                    continue
                if t in LINEAR:
                    ori = attr(e, 'orientation') or ('vertical' if t in ('RadioGroup', 'TableLayout') else 'horizontal')
                    if ori == other and c.get(A + 'layout_weight') not in (None, '0', '0.0'):
                        continue
                elif t == 'ConstraintLayout':
                    sides = ('Start_to', 'End_to', 'Left_to', 'Right_to') if ax == 'layout_width' else ('Top_to', 'Bottom_to')
                    held = [s for s in sides if any(k.startswith(P + 'layout_constraint' + s) for k in c.attrib)]
                    if len(held) >= 2 or any(k.startswith(P + 'layout_constraint' + ('Width' if ax == 'layout_width' else 'Height') + '_percent') for k in c.attrib):
                        continue
                elif t in ('merge', 'include'):
                    continue
                if c.get(A + 'visibility') == 'invisible' or short(c.tag) in ('View', 'Space') or \
                        code_calls(id_of(c), r'getLayoutParams|setLayoutParams'):
                    continue
                out.append(f'zero-size {label(c)} in {me} ({ax}=0dp, nothing stretches it)')

        # unplaced children
        unplaced = None
        if t == 'RelativeLayout':
            unplaced = [c for c in vis if not any(k.startswith(A) and k[len(A):].startswith(REL_KEYS) for k in c.attrib)]
        elif t == 'ConstraintLayout':
            unplaced = [c for c in vis if short(c.tag) not in ('Group', 'Guideline', 'Barrier')
                        and not any(k.startswith(P + 'layout_constraint') for k in c.attrib)]
        elif t in FRAME:
            unplaced = [c for c in vis if c.get(A + 'layout_gravity') is None]
        least = 2 if t == 'ConstraintLayout' else int(os.environ.get('MIN', 3))
        if unplaced is not None and len(unplaced) >= least:
            out.append(f'unplaced-{t} {me}: ' + ', '.join(label(c) for c in unplaced))

        # rules naming ids that are not siblings
        if t in ('RelativeLayout', 'ConstraintLayout'):
            sib = {id_of(c) for c in kids} | {id_of(e)}
            for c in kids:
                keys = REL_KEYS if t == 'RelativeLayout' else ('_toTopOf', '_toBottomOf', '_toStartOf', '_toEndOf',
                                                               '_toLeftOf', '_toRightOf', '_toBaselineOf')
                for k, ref in ref_ids(c, keys):
                    if ref != 'parent' and ref not in sib and k != 'layout_constraintCircle':
                        out.append(f'bad-ref {label(c)} in {me} ({k} names {ref}, not a sibling)')

        if t in SCROLL and len(kids) > 1:
            out.append(f'scroll-multi-child {me}')

        if t == 'CoordinatorLayout':
            bars = [c for c in kids if short(c.tag) == 'AppBarLayout']
            for c in kids if bars else []:
                if c not in bars and c.get(A + 'layout_gravity') is None and c.get(P + 'layout_behavior') is None \
                        and c.get(P + 'layout_anchor') is None:
                    out.append(f'under-appbar {label(c)}')

        # include / merge
        if t == 'include':
            name = (e.get('layout') or '').split('/')[-1]
            inc = layout_root(name)
            w, h = e.get(A + 'layout_width'), e.get(A + 'layout_height')
            if (w is None) != (h is None):
                out.append(f'include-size {name} in {ptag} (only one of layout_width/height: both are ignored)')
            if inc is not None and inc.tag == 'merge':
                lay = [k.split('}')[-1] for k in e.attrib if k.startswith(A + 'layout_')]
                if lay:
                    out.append(f'include-size {name} is a <merge>: its include\'s {", ".join(lay)} are ignored')
                n = len([c for c in inc if shown(c)])
                if n >= 2 and ptag in ('RelativeLayout', 'ConstraintLayout') | FRAME:
                    out.append(f'merge-parent {name} ({n} children) merged into {ptag} {label(parent)}')
                elif n >= 2 and ptag == 'LinearLayout' and attr(parent, 'orientation') is None \
                        and inc.get(T + 'parentTag', '').endswith('LinearLayout'):
                    out.append(f'merge-parent {name} merged into LinearLayout {label(parent)} with no orientation')

        w = dp(e.get(A + 'layout_width'))
        if w is not None and w > SCREEN_DP:
            out.append(f'too-wide {me} (layout_width {w:.0f}dp)')

        ident = id_of(e)
        bg = color(attr(e, 'background')) or color(attr(e, 'backgroundTint', P)) or color(attr(e, 'cardBackgroundColor', P))

        # wordless controls
        is_button = t in BUTTONS or (t in TEXTS and (attr(e, 'clickable') == 'true' or attr(e, 'onClick')
                                                     or clickable_in_code(ident)))
        if is_button and shown(e) and not has_text(e) and not (ident and code_calls(ident, TEXT_CALLS)):
            why = 'no id' if not ident else ('id unused in code' if not names_for(ident)[0] else 'code never sets its text')
            out.append(f'no-word {t} {me} ({why})')
        elif t in TEXTS and parent is not None and shown(e) and not has_text(e) and not e.get(A + 'id'):
            # (a TextView that is a layout's root is filled by an ArrayAdapter)
            out.append(f'no-word {t} (no id, no text: it can never show a word)')

        # a tap target that code listens to but that holds nothing: wrap_content makes it 0 px
        if t in LINEAR | FRAME | {'RelativeLayout', 'ConstraintLayout'} and not kids and shown(e) and ident \
                and clickable_in_code(ident) and not code_calls(ident, r'addView|setContent\w*') \
                and not re.search(r'R\.id\.' + ident + r'\b', FRAGMENT_HOSTS):
            flat = [ax for ax in ('height', 'width') if e.get(A + 'layout_' + ax) == 'wrap_content'
                    and not attr(e, 'min' + ax.capitalize())]
            if flat:
                out.append(f'empty-control {t} {me} (code listens to its taps; empty, wrap_content {"/".join(flat)}: 0 px)')

        # imageless clickable images
        if t in IMAGES and shown(e) and not (attr(e, 'src') or attr(e, 'srcCompat', P) or attr(e, 'background')
                                             or attr(e, 'lottie_fileName', P)):
            click = attr(e, 'clickable') == 'true' or attr(e, 'onClick') or t.endswith('Button') or clickable_in_code(ident)
            if click and not (ident and code_calls(ident, IMAGE_CALLS)):
                out.append(f'no-image {t} {me} (clickable, no src/background, code never sets one)')

        # text in the colour of its background
        if t in TEXTS | BUTTONS or t == 'EditText':
            tc = color(attr(e, 'textColor')) or (None if attr(e, 'textAppearance') or t in BUTTONS else '#de000000')
            under = bg or parent_bg
            if tc and under and contrast(tc, under) < float(os.environ.get('CONTRAST', 1.5)) and tc[1:3] != '00':
                where = 'its own' if bg else "its parent's"
                out.append(f'same-color {label(e)} (textColor {attr(e, "textColor")} on {where} background {under})')

        if bg and bg[1:3] != '00':
            under_kids = bg
        elif attr(e, 'background') or attr(e, 'backgroundTint', P) or t in ('CardView', 'MaterialCardView'):
            under_kids = None  # a picture, a selector or a card's own surface: its colour is not known here
        else:
            under_kids = parent_bg
        for c in e:
            walk(c, e, under_kids)

    walk(root, None, None)
    return out


def main():
    files = sys.argv[1:]
    if not files:
        files = sorted(glob.glob(os.path.join(RES, 'layout', '*.xml')))
        if not os.environ.get('ALL'):
            shown_ones = newer_layouts()
            files = [f for f in files if os.path.basename(f)[:-4] in shown_ones]
    n = total = 0
    for f in files:
        found = check(f)
        if found:
            n += 1
            total += len(found)
            print(os.path.basename(f))
            for x in found:
                print('   ', x)
    print(f'{total} findings in {n} files', file=sys.stderr)


if __name__ == '__main__':
    main()
