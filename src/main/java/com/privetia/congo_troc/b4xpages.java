/*
 * Keeps one process-wide page manager, made by _process_globals, and reaches the activity through
 * it. _getmanager returns null before _process_globals runs. _getnativeparent and _settitle also
 * need the manager's _initialize to have set _mactivity first.
 */
package com.privetia.congo_troc;

import anywheresoftware.b4a.BA;

public class b4xpages {
public static com.privetia.congo_troc.b4xpagesmanager _mmanager = null;
public static String  _process_globals() throws Exception{
_mmanager = new com.privetia.congo_troc.b4xpagesmanager();
return "";
}
public static com.privetia.congo_troc.b4xpagesmanager  _getmanager(BA _ba) throws Exception{
return _mmanager;
}
public static anywheresoftware.b4a.objects.ActivityWrapper  _getnativeparent(BA _ba,Object _page) throws Exception{
return _mmanager._mactivity;
}
public static String  _settitle(BA _ba,Object _page,Object _title) throws Exception{
_mmanager._mactivity.getObject().setTitle(BA.ObjectToCharSequence(_title));
return "";
}
}
