/*
 * Sets the layout scaling rate to 0.3 and then applies scaling to every view in the layout.
 */
package com.privetia.congo_troc.designerscripts;

public class LS_mainpage{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues holdingValues, java.util.Map dls, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception{

// Set before scaleAll so that the scaling pass uses this rate.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);

}
}
