/*
 * Carries one HTTP GET from request to result. _download hands the job to httputils2service, whose
 * worker thread fills _success, _errormessage and _response. _getstring then returns the body, or
 * null on failure or after _release.
 */
package com.privetia.congo_troc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass {
public boolean _success = false;
public String _errormessage = "";
public String _response = null;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
// JobDone is raised on this BA, with the job as sender.
ba = _ba;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,_link);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = null;
return "";
}
}
