/*
 * construct sets the joystick count to 1 whatever value it is given; constructDefault leaves the
 * count at 0.
 */
package com.Obderex;

class ControllerInfo
{
	int joystickCount = 0;
	public ControllerInfo construct(int i)
	{
		joystickCount = 1;
		return this;
	}
	public ControllerInfo constructDefault()
	{
		return this;
	}
}
