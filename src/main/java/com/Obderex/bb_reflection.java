/*
 * Holds the program's reflection tables. g___init fills g__classes with twelve class descriptors
 * and g__functions with twelve function descriptors, then sets the g__getClass lookup. g_GetClass2
 * asks that lookup for an object's descriptor, and g_GetClass finds a descriptor by name through a
 * map built from g__classes on its first call. g___init must therefore run before either lookup,
 * and since this code never rebuilds the name map, later changes to g__classes are not seen by it.
 */
package com.Obderex;

class bb_reflection {
    static c_FunctionInfo[] g__functions;
    static c_ClassInfo[] g__classes;
    static c_ClassInfo g__unknownClass;
    static c_ClassInfo g__intClass;
    static c_ClassInfo g__floatClass;
    static c_ClassInfo g__stringClass;
    static c_ClassInfo g__boolClass;
    static c_StringMap g__classesMap;
    static c__GetClass g__getClass;
    /**
     * Delegates to the lookup object set at the end of g___init; calling this earlier throws
     * NullPointerException.
     */
    public static c_ClassInfo g_GetClass2(Object obj){
        return bb_reflection.g__getClass.p_GetClass(obj);
    }
    static int g__init;
    public static int g___init(){
        bb_reflection.g__classes=new c_ClassInfo[12];
        bb_reflection.g__classes[0]=new c_R16().m_new();
        bb_reflection.g__classes[1]=new c_R17().m_new();
        bb_reflection.g__classes[2]=new c_R18().m_new();
        bb_reflection.g__classes[3]=new c_R31().m_new();
        bb_reflection.g__classes[4]=new c_R33().m_new();
        bb_reflection.g__classes[5]=new c_R35().m_new();
        bb_reflection.g__classes[6]=new c_R37().m_new();
        bb_reflection.g__classes[7]=new c_R39().m_new();
        bb_reflection.g__classes[8]=new c_R41().m_new();
        bb_reflection.g__classes[9]=new c_R47().m_new();
        bb_reflection.g__classes[10]=new c_R57().m_new();
        bb_reflection.g__classes[11]=new c_R67().m_new();
        // p_Init runs only after all twelve slots hold a descriptor, so any Init that reads
        // g__classes finds every slot filled rather than null.
        bb_reflection.g__classes[0].p_Init();
        bb_reflection.g__classes[1].p_Init();
        bb_reflection.g__classes[2].p_Init();
        bb_reflection.g__classes[3].p_Init();
        bb_reflection.g__classes[4].p_Init();
        bb_reflection.g__classes[5].p_Init();
        bb_reflection.g__classes[6].p_Init();
        bb_reflection.g__classes[7].p_Init();
        bb_reflection.g__classes[8].p_Init();
        bb_reflection.g__classes[9].p_Init();
        bb_reflection.g__classes[10].p_Init();
        bb_reflection.g__classes[11].p_Init();
        // Function descriptors get no separate init pass here; each is only constructed.
        bb_reflection.g__functions=new c_FunctionInfo[12];
        bb_reflection.g__functions[0]=new c_R4().m_new();
        bb_reflection.g__functions[1]=new c_R5().m_new();
        bb_reflection.g__functions[2]=new c_R6().m_new();
        bb_reflection.g__functions[3]=new c_R7().m_new();
        bb_reflection.g__functions[4]=new c_R8().m_new();
        bb_reflection.g__functions[5]=new c_R9().m_new();
        bb_reflection.g__functions[6]=new c_R10().m_new();
        bb_reflection.g__functions[7]=new c_R11().m_new();
        bb_reflection.g__functions[8]=new c_R12().m_new();
        bb_reflection.g__functions[9]=new c_R13().m_new();
        bb_reflection.g__functions[10]=new c_R14().m_new();
        bb_reflection.g__functions[11]=new c_R15().m_new();
        // Set last, and g_GetClass2 depends on it.
        bb_reflection.g__getClass=new c___GetClass().m_new();
        return 0;
    }
    public static c_ClassInfo g_GetClass(String name){
        // Builds the map lazily on the first call, indexing each descriptor by its full name and,
        // when that name has a dot, also by the part after the last dot.
        if((bb_reflection.g__classesMap)==null){
            bb_reflection.g__classesMap=new c_StringMap().m_new();
            c_ClassInfo[] bits=bb_reflection.g__classes;
            for(int t_i=0;t_i<bb_std_lang.arrayLength(bits);t_i=t_i+1){
                c_ClassInfo t_cc=bits[t_i];
                String t_cname=t_cc.p_Name();
                bb_reflection.g__classesMap.p_Set(t_cname,t_cc);
                // For a.b.Foo, lastIndexOf gives 3 and the slice from 4 yields Foo; a name without
                // a dot is stored only under its full name.
                int t_i2=t_cname.lastIndexOf(".");
                if(t_i2!=-1){
                    // Short names shared by several classes map to null
                    t_cname=bb_std_lang.slice(t_cname,t_i2+1);
                    // With x.Foo then y.Foo, the first stores Foo for x.Foo and the second finds
                    // Foo present and sets it to null, while both full names stay mapped.
                    if(bb_reflection.g__classesMap.p_Contains(t_cname)){
                        bb_reflection.g__classesMap.p_Set(t_cname,null);
                    }else{
                        bb_reflection.g__classesMap.p_Set(t_cname,t_cc);
                    }
                }
            }
        }
        // Callers may pass either a full name or a short name that only one class has.
        return bb_reflection.g__classesMap.p_Get(name);
    }
}
