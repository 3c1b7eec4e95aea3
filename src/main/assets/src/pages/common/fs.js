// Shared by the flight status pages: calls to native code go through prompt(), as
// window.jsInterface does (the page sends all its arguments).
function callNative(func) {
  var args = Array.prototype.slice.call(arguments, 1).map(function (a) { return a == null ? '' : String(a); });
  return prompt(JSON.stringify({ obj: 'jsInterface', func: func, args: args }));
}
function parse(text) {
  try { return text && text !== 'null' ? JSON.parse(text) : null; } catch (e) { return null; }
}
function esc(s) {
  return String(s == null ? '' : s).replace(/[&<>"']/g, function (c) {
    return { '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;', "'": '&#39;' }[c];
  });
}
function legHtml(f) {
  return '<div class="row"><span class="code">' + esc(f.pflycode) + '</span>' +
    '<span class="status s-' + esc(f.pstatus) + '">' + esc(f.pstatus) + '</span></div>' +
    '<div class="row"><div><div class="apt">' + esc(f.pairport1) + '</div><div class="time">计划 ' + esc(f.pdeptime) +
    '</div><div class="time">预计 ' + esc(f.pestdeptime) + '</div></div>' +
    '<div class="time">' + esc(f.pdate1) + '<br>登机口 ' + esc(f.pgate) + '</div>' +
    '<div style="text-align:right"><div class="apt">' + esc(f.pairport2) + '</div><div class="time">计划 ' + esc(f.parrtime) +
    '</div><div class="time">预计 ' + esc(f.pestarrtime) + '</div></div></div>';
}
