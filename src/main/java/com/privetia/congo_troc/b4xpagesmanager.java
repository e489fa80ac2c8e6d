/*
 * Builds the app's one page once the activity exists and sends named events to it. _initialize
 * wraps the Activity behind the given BA and initializes a new main page. It gives that page a
 * full-size root panel and raises B4XPage_Created with the panel. All events go through
 * _raiseevent, which logs them first when _logevents is set.
 */
package com.privetia.congo_troc;

import anywheresoftware.b4a.BA;

public class b4xpagesmanager {
public boolean _logevents = false;
public anywheresoftware.b4a.objects.ActivityWrapper _mactivity = null;
public com.privetia.congo_troc.b4xmainpage _mainpage = null;
public String  _initialize(BA _ba) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
_mactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_mactivity.setObject((android.app.Activity)(_ba.context));
_mainpage = new com.privetia.congo_troc.b4xmainpage();
_mainpage._initialize(_ba);
_root = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(_ba,"");
// The MATCH_PARENT size at 0,0 makes the root panel fill the activity's content view.
_mactivity.AddView((android.view.View)(_root.getObject()),(int) (0),(int) (0),android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT);
_raiseevent(_mainpage,"B4XPage_Created",new Object[] {(Object)(_root)});
return "";
}
public Object  _raiseevent(com.privetia.congo_troc.b4xmainpage _page,String _event,Object[] _params) throws Exception{
if (_logevents) {
anywheresoftware.b4a.keywords.Common.LogImpl("4","B4XPages event: "+_event,0);
}
return _page.ba.raiseEvent(null,_event,_params);
}
}
