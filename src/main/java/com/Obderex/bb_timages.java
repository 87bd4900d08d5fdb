/*
 * Loads the pointer image, then reads graphics.xml and registers each picture and animpicture
 * element under an images root with GameGlobals.images. For each element it passes the name, the
 * file name and an optional loadnow flag, and for animations also the frame width, height and
 * count. Afterwards it sets imageCount from nextImageIndex and resets that index to 0.
 */
package com.Obderex;

class bb_timages {
    static c_Image g_pointerBit=null;
    static c_Image g_img_noImage=null;
    public static int g_loadImages(){
        GameGlobals.system.p_writelog("loading images started.");
        GameGlobals.tileSheets.p_gettxt("[ss_loadingImages]");
        c_XMLParser t_x=new c_XMLParser().m_new();
        c_XMLDocument t_xmlDoc=t_x.p_ParseFile("graphics.xml");
        bb_timages.g_pointerBit=bb_graphics.g_LoadImage("img/pointerbit.png",1,c_Image.m_DefaultFlags);
        // A missing pointer image only prints a message; loading carries on and g_pointerBit stays
        // null.
        if(bb_timages.g_pointerBit==null){
            bb_std_lang.print("could not load pointerbit!");
        }
        // Entries are read only when the root element is named images; with any other root nothing
        // is registered, yet the count update below still runs.
        if(t_xmlDoc.p_Root().p_Name().compareTo("images")==0){
            c_IEnumerator t_enumerator=t_xmlDoc.p_Root().p_Children().p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_XMLElement t_element=t_enumerator.p_NextObject();
                // Reset for each element, so an element without loadnow passes 0 rather than the
                // previous element's value.
                int t_loadnow=0;
                if(t_element.p_Name().compareTo("picture")==0){
                    String t_anme=t_element.p_GetAttribute("name","");
                    String t_filename=t_element.p_GetAttribute("filename","");
                    if(t_element.p_HasAttribute("loadnow")){
                        // parseInt throws NumberFormatException on a non-numeric value, which
                        // stops the rest of the load.
                        t_loadnow=Integer.parseInt(t_element.p_GetAttribute("loadnow","").trim());
                    }
                    GameGlobals.images.initPicture(t_anme,t_filename,t_loadnow);
                }else{
                    // Elements with any other name are skipped.
                    if(t_element.p_Name().compareTo("animpicture")==0){
                        String t_anme2=t_element.p_GetAttribute("name","");
                        String t_filename2=t_element.p_GetAttribute("filename","");
                        if(t_element.p_HasAttribute("loadnow")){
                            t_loadnow=Integer.parseInt(t_element.p_GetAttribute("loadnow","").trim());
                        }
                        // These three attributes are required: when one is absent, the empty
                        // default reaches parseInt and throws NumberFormatException.
                        int t_framewidth=Integer.parseInt(t_element.p_GetAttribute("framewidth","").trim());
                        int t_frameheight=Integer.parseInt(t_element.p_GetAttribute("frameheight","").trim());
                        int t_frameCount=Integer.parseInt(t_element.p_GetAttribute("framecount","").trim());
                        GameGlobals.images.initAnimPicture(t_anme2,t_filename2,t_framewidth,t_frameheight,t_frameCount,t_loadnow);
                    }
                }
            }
        }
        // imageCount becomes one less than nextImageIndex, so 12 gives 11, and the index then
        // restarts at 0.
        GameGlobals.images.imageCount=GameGlobals.images.nextImageIndex-1;
        GameGlobals.images.nextImageIndex=0;
        bb_std_lang.print("Total Image Count: "+String.valueOf(GameGlobals.images.imageCount));
        GameGlobals.system.p_writelog("Finished loading images.");
        return 0;
    }
}
