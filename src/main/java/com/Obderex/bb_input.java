/*
 * Forwards every keyboard, joystick and character query to one shared device held in g_device.
 * g_SetInputDevice must run before any other method here, because each of them dereferences that
 * field and a null device makes the call throw NullPointerException. Boolean answers from the
 * device are turned into 1 or 0.
 */
package com.Obderex;

class bb_input {
    static c_InputDevice g_device;
    public static int g_SetInputDevice(c_InputDevice device2){
        bb_input.g_device=device2;
        return 0;
    }
    public static int g_KeyHit(int key){
        return bb_input.g_device.p_KeyHit(key);
    }
    public static float g_JoyX(int index,int unit){
        return bb_input.g_device.p_JoyX(index,unit);
    }
    public static float g_JoyY(int index,int unit){
        return bb_input.g_device.p_JoyY(index,unit);
    }
    public static float g_HatX(int unit){
        return bb_input.g_device.p_HatX(unit);
    }
    public static float g_HatY(int unit){
        return bb_input.g_device.p_HatY(unit);
    }
    // Joystick buttons map to key codes from 256 upwards, 32 codes per unit
    public static int g_JoyHit(int button,int unit){
        // Shift binds tighter than the ors, so button 3 on unit 1 gives 32|256|3 = 291; a button
        // of 32 or more runs into the next unit's codes.
        return bb_input.g_device.p_KeyHit(unit<<5|256|button);
    }
    public static int g_ResetInput(){
        bb_input.g_device.p_Reset();
        return 0;
    }
    public static int g_EnableKeyboard(){
        return bb_input.g_device.p_SetKeyboardEnabled(true);
    }
    public static int g_DisableKeyboard(){
        return bb_input.g_device.p_SetKeyboardEnabled(false);
    }
    public static int g_GetChar(){
        return bb_input.g_device.p_GetChar();
    }
    public static int g_JoyDown(int button,int unit){
        return (bb_input.g_device.p_KeyDown(unit<<5|256|button))?1:0;
    }
    public static int g_KeyDown(int key){
        return (bb_input.g_device.p_KeyDown(key))?1:0;
    }
}
