/*
 * Holds one kind of resource and its count. create turns the class code into a name fetched
 * through tileSheets, an icon name and a score per unit. draw shows the icon, with the count when
 * asked, and getScore values the whole stock.
 */
package com.Obderex;

class Resource
{

public Resource construct() { return this;}

//construction data
int resourceClass = 0;
int amount = 0;

//based on resource class
String name = "";
/**
 * These stay empty and score stays 0 when create gets a class code that none of its branches
 * match.
 */
String imageName = "";
/**
 * Points per unit; diving suits, hard hats and space suits are worth 0.
 */
int score = 0;

//draw data
float x = (float)0.0;
float y = (float)0.0;
/**
 * Loaded from imageName on the first draw and kept, so a later change to imageName does not change
 * the drawn icon.
 */
c_Image img = null;


public static Resource create(int rClass, int startingAmount)
	{
	Resource retVal = new Resource().construct();
	retVal.resourceClass = rClass;
	retVal.amount = startingAmount;
	
	// The first branch whose class code matches sets all three values; stone, for example, gets
	// the [res_stone] text, the rock icon and 2 points per unit.
	if (retVal.resourceClass == bb_resources.g_resource_Class_wood){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_wood]"); retVal.imageName = "rs.icon.wood"; retVal.score = 1;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_stone){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_stone]"); retVal.imageName = "rs.icon.rock"; retVal.score = 2;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_tools){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_tools]"); retVal.imageName = "rs.icon.tools"; retVal.score = 3;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_flour){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_flour]"); retVal.imageName = "rs.icon.flour"; retVal.score = 2;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_bread){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_bread]"); retVal.imageName = "rs.icon.bread"; retVal.score = 5;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_rope){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_rope]"); retVal.imageName = "rs.icon.rope"; retVal.score = 3;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_cotton){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_cotton]"); retVal.imageName = "rs.icon.silk"; retVal.score = 3;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_balloons){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_balloons]"); retVal.imageName = "rs.icon.balloons"; retVal.score = 2;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_scrapmetal){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_scrapmetal]"); retVal.imageName = "rs.icon.scrapMetal"; retVal.score = 4;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_sheetmetal){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_sheetmetal]"); retVal.imageName = "rs.icon.sheetMetal"; retVal.score = 4;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_rubber){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_rubber]"); retVal.imageName = "rs.icon.rubber"; retVal.score = 3;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_coral){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_coral]"); retVal.imageName = "rs.icon.coral"; retVal.score = 2;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_crystals){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_crystals]"); retVal.imageName = "rs.icon.crystals"; retVal.score = 5;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_spaceleaf){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_spaceleaf]"); retVal.imageName = "rs.icon.alphaLeaf"; retVal.score = 4;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_umbrella){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_umbrellas]"); retVal.imageName = "rs.icon.umbrellas"; retVal.score = 1;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_egg){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_dragonEgg]"); retVal.imageName = "rs.icon.dragonEgg"; retVal.score = 1;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_vapour){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_vapour]"); retVal.imageName = "rs.icon.vapour"; retVal.score = 3;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_divingSuits){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_divingSuits]"); retVal.imageName = "rs.icon.divingSuit"; retVal.score =0 ;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_hardHats){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_hardHats]"); retVal.imageName = "rs.icon.hardHat"; retVal.score = 0;}
	else if (retVal.resourceClass == bb_resources.g_resource_Class_spaceSuits){retVal.name = GameGlobals.tileSheets.p_gettxt("[res_spaceSuits]"); retVal.imageName = "rs.icon.spaceSuit"; retVal.score = 0;}
	
	return retVal;
	}

public int getScore()
	{
	// Stone at 2 points with amount 7 gives 14; the kinds worth 0 always give 0.
	return score*amount;
	}

public int draw(float dx, float dy, int drawAmount, int redText)
	{
	String amountText = String.valueOf(amount);
	
	// An empty stock of diving suits forces red text, whatever the caller passed.
	if (resourceClass == bb_resources.g_resource_Class_divingSuits && amount == 0)
		redText = 1;
	
	if (img == null)
		img = GameGlobals.images.getImage(imageName);
	// With drawAmount 0 the icon is drawn at 0.66 scale and no count is shown. Any other value
	// draws it at full size, and only 1 also draws the count.
	if (drawAmount == 0){GameGlobals.g_DrawImageB(img, dx, dy, (float)0.0, (float)0.66, (float)0.66, 0);}
	else {GameGlobals.g_DrawImageB2(img, dx, dy, 0);}
	
	//texts
	if (redText == 1)
		{
		bb_graphics.g_SetColor((float)255.0, (float)0.0, (float)0.0);
		}
	
	// The count is drawn 20 to the right of and 8 above the icon position.
	if (drawAmount == 1)
	GameGlobals.fonts.drawText(amountText, dx+20, dy-8, "resource.12");

	// The colour is set back to white each time, so red text never carries over into later
	// drawing.
	bb_graphics.g_SetColor((float)255.0, (float)255.0, (float)255.0);
	
	//remember the last draw position
	x = dx;
	y = dy;
	
	return 0;
	}


}
