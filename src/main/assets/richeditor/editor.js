// The page side of RichEditor: the Java side calls RE.*, and the page reports its HTML through
// "re-callback://" and the formats at the caret through "re-state://" page loads.
var RE = {};
RE.editor = document.getElementById('editor');
RE.range = null;

RE.callback = function () {
    window.location.href = 're-callback://' + encodeURIComponent(RE.getHtml());
};
RE.getHtml = function () { return RE.editor.innerHTML; };
RE.setHtml = function (contents) {
    RE.editor.innerHTML = decodeURIComponent(contents.replace(/\+/g, '%20'));
};
RE.setBaseTextColor = function (color) { RE.editor.style.color = color; };
RE.setBaseFontSize = function (size) { RE.editor.style.fontSize = size; };
RE.setPadding = function (left, top, right, bottom) {
    RE.editor.style.paddingLeft = left; RE.editor.style.paddingTop = top;
    RE.editor.style.paddingRight = right; RE.editor.style.paddingBottom = bottom;
};
RE.setWidth = function (size) { RE.editor.style.minWidth = size; };
RE.setPlaceholder = function (placeholder) { RE.editor.setAttribute('placeholder', placeholder); };
RE.exec = function (command) { document.execCommand(command, false, null); RE.enabledEditingItems(); };
RE.setBold = function () { RE.exec('bold'); };
RE.setItalic = function () { RE.exec('italic'); };
RE.setUnderline = function () { RE.exec('underline'); };
RE.setNumbers = function () { RE.exec('insertOrderedList'); };

RE.prepareInsert = function () {
    var selection = window.getSelection();
    if (selection.rangeCount > 0) { RE.range = selection.getRangeAt(0).cloneRange(); }
};
RE.restoreRange = function () {
    var selection = window.getSelection();
    selection.removeAllRanges();
    if (RE.range) { selection.addRange(RE.range); } else {
        var range = document.createRange();
        range.selectNodeContents(RE.editor);
        range.collapse(false);
        selection.addRange(range);
    }
};
RE.insertHTML = function (html) {
    RE.editor.focus();
    RE.restoreRange();
    document.execCommand('insertHTML', false, html);
    RE.callback();
};
RE.escape = function (s) {
    return String(s).replace(/&/g, '&amp;').replace(/"/g, '&quot;').replace(/</g, '&lt;');
};
RE.insertImageW = function (url, alt, width) {
    RE.insertHTML('<img src="' + RE.escape(url) + '" alt="' + RE.escape(alt) + '" width="' + RE.escape(width) + '"/><br/>');
};
RE.insertVideoW = function (url, poster, alt, width) {
    RE.insertHTML('<video poster="' + RE.escape(poster) + '" width="' + RE.escape(width) + '" title="' + RE.escape(alt)
        + '" controls><source src="' + RE.escape(url) + '"></video><br/>');
};

RE.enabledEditingItems = function () {
    var items = [];
    ['bold', 'italic', 'underline', 'strikeThrough', 'insertOrderedList', 'insertUnorderedList'].forEach(function (c) {
        if (document.queryCommandState(c)) { items.push(c); }
    });
    window.location.href = 're-state://' + encodeURI(items.join(','));
};

RE.editor.addEventListener('input', RE.callback);
RE.editor.addEventListener('keyup', RE.enabledEditingItems);
RE.editor.addEventListener('click', RE.enabledEditingItems);
