/*
 * Loads and runs every building on a level. getLevelData reads the level's command strings, makes
 * a building for each recognised command and adds it to the shared buildings list. It then links
 * zip wires, levers, gates, bridges, melobots and dishes, and assigns fish-box symbols,
 * binary-lever values and panel numbers. Once the level is running, doEvents, draw, the darkness
 * methods and the selection helpers each walk that same list. Every parser reads
 * level.m_levelData, so level must be set before getLevelData runs, as init does.
 */
package com.Obderex;

import com.Obderex.GameGlobals;

class Buildings
{
  /**
   * Holds every building on the level in the order it was parsed, including power receptacles.
   * Each pass in this class walks it in that order, so the order decides control-panel numbering,
   * console indices and draw order.
   */
  c_List12 buildings =  new c_List12().m_new();
  /**
   * The level being built. The parsers read its command list, and the darkness and worker code
   * read and write its tiles, obstacles, collectables, workers and pathfinder.
   */
  c_tLevel level =  null;
  c_tParticles buildingParticles =  null;
  
  /**
   * Button labels looked up by key in init. They stay empty until init has run.
   */
  String addWorkerText = "";
  String removeWorkerText = "";
  String unreachableText = "";
  
  /**
   * Builds zip wires in two passes over the level commands. The first pass makes a wire at each
   * start command and tags it with its id. The second pass finds the wire with the same id for
   * each end command and gives it the end position. Ends are only resolved after all starts exist,
   * so an end command can come before its start in the data. An end with no matching start changes
   * nothing.
   */
  public int getLevelDataZipwires()
  {
    c_tBuilding b;
    int zwId;
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 14 ).compareTo( "zipwire_start_" ) == 0 )
      {
        // The id is the single character at position 15, just past the 14-character prefix, so
        // "zipwire_start_3" gives id 3 and only one-digit ids can be read.
        zwId = Integer.parseInt( bb_functions.g_Mid( cmd, 15, 1 ).trim() );
        final c_tBuildingZipWire bb =  new c_tBuildingZipWire().m_new();
        b = bb;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        bb.m_zipWireID = zwId;
        buildings.p_AddLast13( b );
        // Marks that the pathfinder has zip wires to consider. It is set when at least one start
        // is parsed.
        level.m_pathfinder.m_zipWiresExist = 1;
      }
    }
    
    levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 12 ).compareTo( "zipwire_end_" ) == 0 )
      {
        // Here the id sits just past the 12-character "zipwire_end_" prefix.
        zwId = Integer.parseInt( bb_functions.g_Mid( cmd, 13, 1 ).trim() );
        final c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
        // Every zip wire with this id gets the end position, so two starts that share an id would
        // share one end.
        while( buildingEnum.p_HasNext() )
        {
          final c_tBuilding bb = buildingEnum.p_NextObject();
          if( bb.m_buildingClass == bb_buildings.g_building_Class_zipWire )
          { 
            b = bb;
            if( b instanceof c_tBuildingZipWire ) { b = (c_tBuildingZipWire)b; } else { b = null;};
            if( ((c_tBuildingZipWire)b).m_zipWireID == zwId )
            {
              ( (c_tBuildingZipWire)b).p_updateZipWireInfo( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ) );
            }
          }
        }
      }
    }
    
    return 0;
  }
  
  /**
   * Makes a lever for each "lever_" command. The one-digit id comes from the character just past
   * the prefix, and the position comes from command arguments 1 and 2.
   */
  public int getLevelDataSwitches()
  {
    c_tBuilding b;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 6 ).compareTo( "lever_" ) == 0 )
      {
        int leverId = Integer.parseInt( bb_functions.g_Mid( cmd, 7, 1 ).trim() );
        final c_tBuildingLever bb =  new c_tBuildingLever().m_new();
        b = bb;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        bb.m_leverID = leverId;
        buildings.p_AddLast13( b );
      }
    }
    
    return 0;
  }
  
  /**
   * Makes a gate for each "gate_" command. For each gate it scans all the commands again for a
   * matching "GatePower_<id>" command, which adds a power receptacle joined to the gate by a
   * background cable. Each gate rescans the whole list, so the work grows with gates times
   * commands.
   */
  public int getLevelDataGates()
  {
    c_tBuilding b;
    c_tBuildingPowerReceptical power =  null;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 5 ).compareTo( "gate_" ) == 0 )
      {
        int gateId = Integer.parseInt( bb_functions.g_Mid( cmd, 6, 1 ).trim() );
        final c_tBuildingGate gate =  new c_tBuildingGate().m_new();
        b = gate;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        
        // If several GatePower commands share an id, each match replaces the receptacle before it.
        // Only the last one is kept, and the earlier ones are never added to the list.
        power =  null;
        c_Enumerator14 levelCommands2 = level.m_levelData.p_ObjectEnumerator();
        while( levelCommands2.p_HasNext() )
        {
          final String cmd2 = levelCommands2.p_NextObject();
          if( GameGlobals.system.p_findCommand( "GatePower_" + Integer.toString( gateId ), cmd2 ) != 0 )
          {
            power =  new c_tBuildingPowerReceptical().m_new();
            power.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd2, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd2, 2 ).trim() ), this );
          }
        }

        // The power variable is reset for each gate. A gate with no power command gets no
        // receptacle.
        if( power != null )
        {
          // The cable runs from half the receptacle's image height below its origin to half the
          // gate's image height below the gate's origin.
          c_tSceneryPowerCable cable = c_tSceneryPowerCable.m_init2( power.m_dx, power.m_dy + power.m_img.p_Height() / 2, b.m_dx, b.m_dy + b.m_img.p_Height() / 2 , null  );
          level.m_scenery.m_background.p_AddLast14( cable );
          power.m_activatedCable = cable;
          power.m_activatedBuilding = b;
          // The receptacle goes into the list just before its gate, so it is updated and drawn
          // first.
          buildings.p_AddLast13( power );
        }
        
        buildings.p_AddLast13( b );
      }
    }
    
    return 0;
  }
  
  /**
   * Makes a bridge for each "bridge_" command, finds where it ends, and joins it to an optional
   * "bridgePower_<id>" receptacle the same way gates are joined.
   */
  public int getLevelDataBridges()
  {
    c_tBuilding b;
    c_tBuildingPowerReceptical power =  null;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 7 ).compareTo( "bridge_" ) == 0 )
      {
        // The direction digit sits just past the 7-character prefix, and 0 is turned into -1. For
        // "bridge_0_2", dir becomes -1 and the id, read two characters further on at position 10,
        // is 2. Any other digit is passed on unchanged.
        int dir = Integer.parseInt( bb_functions.g_Mid( cmd, 8, 1 ).trim() );
        if( dir == 0 )
        {
          dir = -1;
        }
        
        int bridgeId = Integer.parseInt( bb_functions.g_Mid( cmd, 10, 1 ).trim() );
        final BuildingBridge bridge =  new BuildingBridge().m_new();
        b = bridge;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        // The end is found before any receptacle is made, and it needs the position that
        // p_init_general has just set.
        bridge.findEndOfBridge( dir );
        power =  null;
        
        c_Enumerator14 levelCommands2 = level.m_levelData.p_ObjectEnumerator();
        while( levelCommands2.p_HasNext() )
        {
          final String cmd2 = levelCommands2.p_NextObject();
          if( GameGlobals.system.p_findCommand( "bridgePower_" + Integer.toString( bridgeId ), cmd2 ) != 0 )
          {
            power =  new c_tBuildingPowerReceptical().m_new();
            power.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd2, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd2, 2 ).trim() ), this );
          }
        }

        if( power != null )
        {
          // Unlike the gate cable, this one ends a full tile below the bridge origin, not at half
          // its image height.
          c_tSceneryPowerCable cable = c_tSceneryPowerCable.m_init2( power.m_dx, power.m_dy + power.m_img.p_Height() / 2, b.m_dx, b.m_dy + GameGlobals.tileSize, null  );
          level.m_scenery.m_background.p_AddLast14( cable );
          power.m_activatedCable = cable;
          power.m_activatedBuilding = b;
          buildings.p_AddLast13( power );
        }
        
        buildings.p_AddLast13( b );
      }
    }
    
    return 0;
  }
  
  /**
   * Makes a melobot for each "melobot_" command and stores the upper-cased character just past the
   * prefix as its note. For example, "melobot_c" gets note "C".
   */
  public int getLevelDataMelobots()
  {
    c_tBuilding b;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 8 ).compareTo( "melobot_" ) == 0 )
      {
        final c_tBuildingMeloBot bb =  new c_tBuildingMeloBot().m_new();
        b = bb;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        bb.m_note = bb_functions.g_Mid( cmd.toUpperCase(), 9, 1 );
        buildings.p_AddLast13( b );
      }
    }
    
    return 0;
  }
  
  /**
   * Makes a satellite-dish building for each "satelitedish_" command. The one-digit id comes from
   * position 14, just past the 13-character prefix.
   */
  public int getLevelDataAntennaes()
  {
    c_tBuilding b;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      if( bb_functions.g_Left( cmd.toLowerCase(), 13 ).compareTo( "satelitedish_" ) == 0 )
      {
        int satId = Integer.parseInt( bb_functions.g_Mid( cmd, 14, 1 ).trim() );
        final c_tBuildingAntennae bb =  new c_tBuildingAntennae().m_new();
        b = bb;
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        bb.m_id = satId;
        buildings.p_AddLast13( b );
      }
    }
    
    return 0;
  }
  
  // Each symbol 1..6 is given to two randomly picked fish boxes that have no symbol yet
  public int sortFishBoxes()
  {
    // Index positions count fish boxes only, in list order: an index of 3 means the third fish box
    // met during the walk.
    c_tBuilding b;
    c_tBuildingFishBox fishBox;
    int arrIndex;
    int number;
    
    int fishBoxesOnLevel = 0;
    
    // The loops below give up only when a free box is picked, so they run only when at least one
    // fish box exists.
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_fishBox )
      {
        fishBoxesOnLevel = 1;
      }
    }
    
    if( fishBoxesOnLevel != 0 )
    {
      number = 1;
      
      while( number <= 6 )
      {
        boolean allocated = false;
        
        // Draws a random position, counts down through the fish boxes to it, and takes that box if
        // it has no symbol yet. If the draw lands on a taken box or past the last box, it draws
        // again.
        while( allocated == false )
        {
          arrIndex = bb_functions.g_Rand( 1, 13 );
          buildingEnum = buildings.p_ObjectEnumerator();
          while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
            if( b.m_buildingClass == bb_buildings.g_building_Class_fishBox )
            {
              { if( b instanceof c_tBuildingFishBox ) { fishBox = (c_tBuildingFishBox)b; } else { fishBox = null;};
                arrIndex--;
                if( arrIndex == 0 )
                {
                  if( fishBox.m_symbolId == 0 )
                  {
                    fishBox.m_symbolId = number;
                    allocated = true;
                  }
                }
              }
            }
          }
        }
        
        // A second pick for the same number, so each symbol ends up on exactly two boxes, which
        // makes twelve boxes in total for symbols 1 to 6.
        allocated = false;
        while( allocated == false )
        {
          arrIndex = bb_functions.g_Rand( 1, 13 );
          buildingEnum = buildings.p_ObjectEnumerator();
          while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
            if( b.m_buildingClass == bb_buildings.g_building_Class_fishBox )
            {
              if( b instanceof c_tBuildingFishBox ) { b = (c_tBuildingFishBox)b; } else { b = null;}; fishBox = (c_tBuildingFishBox)b;
              arrIndex--;
              if( arrIndex == 0 )
              {
                if( fishBox.m_symbolId == 0 )
                {
                  fishBox.m_symbolId = number;
                  allocated = true;
                }
              }
            }
          }
        }
        number++;
      }
    }
    return 0;
  }
  
  // Each bit value 1, 2, 4 and 8 is given to one randomly picked binary lever
  public int sortBinaryLevers()
  {
    // Picks lever positions the same way as sortFishBoxes, but with one pick per value and a
    // random range for four levers.
    c_tBuilding b;
    c_tBuildingLeverBin leverBin;
    
    int arrIndex;
    int number;
    
    int binaryLeversOnLevel = 0;
    
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_binaryLever )
      {
        binaryLeversOnLevel = 1;
      }
    }
    
    if( binaryLeversOnLevel != 0 )
    {
      number = 1;
      
      // number counts picks 1 to 4, and each pick is turned into the next power of two, so the
      // four levers hold 1, 2, 4 and 8 between them.
      while( number <= 4 )
      {
        boolean allocated = false;
        
        while( allocated == false )
        {
          arrIndex = bb_functions.g_Rand( 1, 5 );
          buildingEnum = buildings.p_ObjectEnumerator();
          while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
            if( b.m_buildingClass == bb_buildings.g_building_Class_binaryLever )
            {
              if( b instanceof c_tBuildingLeverBin ) { leverBin = (c_tBuildingLeverBin)b; } else { leverBin = null;};
              arrIndex--;
              if( arrIndex == 0 )
              {
                // Only a lever with no value yet can take one. A taken lever makes the outer loop
                // draw again.
                if( leverBin.m_number == 0 )
                {
                  if( number == 1 ) { leverBin.m_number = 1; }
                  if( number == 2 ) { leverBin.m_number = 2; }
                  if( number == 3 ) { leverBin.m_number = 4; }
                  if( number == 4 ) { leverBin.m_number = 8; }
                  allocated = true;
                }
              }
            }
          }
        }
        number++;
      }
    }
    return 0;
  }
  
  /**
   * Has every pipe building build its pipe line. It runs after all buildings are parsed, so the
   * pipe line can be built from the whole level.
   */
  public int updatePipes()
  {
    c_tBuilding p;
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) { p = buildingEnum.p_NextObject();
      if( p.m_buildingClass == bb_buildings.g_building_Class_pipes )
      {
        if( p instanceof c_tBuildingPipes ) { p = (c_tBuildingPipes)p; } else { p = null;};
        ((c_tBuildingPipes)p).p_createPipeLine();
      }
    }
    return 0;
  }
  
  
  /**
   * Numbers control panels 1, 2, 3 and so on in list order. Consoles get an index that cycles 0,
   * 1, 2, 0, 1, 2, so the fourth console gets 0 again.
   */
  public int updateControlPanels()
  {
    int index;
    c_tBuilding b;
    c_Enumerator7 buildingEnum;
    
    index = 1;
    buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_controlPanel )
      {
        if( b instanceof c_tBuildingControlPanel ) { b = (c_tBuildingControlPanel)b; } else { b = null;};
        ((c_tBuildingControlPanel)b).m_id = index;
        index++;
      }
    }
    
    index = 0;
    buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_console )
      {
        if( b instanceof c_tBuildingConsole ) { b = (c_tBuildingConsole)b; } else { b = null;};
        ((c_tBuildingConsole)b).m_ind = index;
        index++;
        if( index == 3 ) 
        {
          index = 0;
        }
      }
    }
    
    return 0;
  }
  
  /**
   * Turns each level command into a building, then runs the specialised parsers and the fix-up
   * passes. The order matters: fish boxes, binary levers, pipes and panels come from the building
   * commands here, so the sort and update passes must come after that first loop.
   */
  public int getLevelData ()
  {
    c_tBuilding b;
    
    c_Enumerator14 levelCommands = level.m_levelData.p_ObjectEnumerator();
    while( levelCommands.p_HasNext() )
    {
      final String cmd = levelCommands.p_NextObject();
      // Each matching test below replaces b, so if more than one command name matches, the last
      // test in this list decides the type.
      b = null;
      if( GameGlobals.system.p_findCommand( "building_chiefhut", cmd )!= 0 ) { b =  new c_tBuildingChiefHut().m_new();};
      if( GameGlobals.system.p_findCommand( "building_house", cmd )!= 0 ) { b =  new c_tBuildingHouse().m_new();};
      if( GameGlobals.system.p_findCommand( "building_sawmill", cmd )!= 0 ) { b =  new c_tBuildingSawmill().m_new();};
      if( GameGlobals.system.p_findCommand( "building_bakery", cmd )!= 0 ) { b =  new BuildingBakery().m_new();};
      if( GameGlobals.system.p_findCommand( "building_windmill", cmd )!= 0 ) { b =  new c_tBuildingWindmill().m_new();};
      if( GameGlobals.system.p_findCommand( "building_weatherStation", cmd )!= 0 ) { b =  new c_tBuildingWeatherStation().m_new();};
      if( GameGlobals.system.p_findCommand( "building_toolshed", cmd )!= 0 ) { b =  new c_tBuildingToolShed().m_new();};
      if( GameGlobals.system.p_findCommand( "building_umbrella", cmd )!= 0 ) { b =  new c_tBuildingUmbrella().m_new();};
      // A finished umbrella and a finished coral lamp are made the same way as unfinished ones and
      // are only marked built after initialisation, below.
      if( GameGlobals.system.p_findCommand( "building_umbrella_finished", cmd )!= 0 ) { b =  new c_tBuildingUmbrella().m_new();};
      if( GameGlobals.system.p_findCommand( "building_dragonShelter", cmd )!= 0 ) { b =  new c_tBuildingDragonShelter().m_new();};
      if( GameGlobals.system.p_findCommand( "building_balloonage", cmd )!= 0 ) { b =  new BuildingBalloonage().m_new();};
      if( GameGlobals.system.p_findCommand( "building_balloonHook", cmd )!= 0 ) { b =  new BuildingBalloonHook().m_new();};
      if( GameGlobals.system.p_findCommand( "building_foundry", cmd )!= 0 ) { b =  new c_tBuildingFoundry().m_new();};
      if( GameGlobals.system.p_findCommand( "building_pipes", cmd )!= 0 ) { b =  new c_tBuildingPipes().m_new();};
      if( GameGlobals.system.p_findCommand( "building_vapourTrap", cmd )!= 0 ) { b =  new c_tBuildingVapourTrap().m_new();};
      if( GameGlobals.system.p_findCommand( "building_divingShop", cmd )!= 0 ) { b =  new c_tBuildingDivingShop().m_new();};
      if( GameGlobals.system.p_findCommand( "building_bubbleCatcher", cmd )!= 0 )
      {
        b =  new BuildingBubbleCatcher().m_new();
      };
      if( GameGlobals.system.p_findCommand( "building_coralLamp", cmd )!= 0 ) { b =  new c_tBuildingCoralLamp().m_new();};
      if( GameGlobals.system.p_findCommand( "building_coralLamp_finished", cmd )!= 0 )
      {
        b =  new c_tBuildingCoralLamp().m_new();
      };
      if( GameGlobals.system.p_findCommand( "building_trappedDolphin", cmd )!= 0 ) { b =  new c_tBuildingTrappedDolphin().m_new();};
      
      if( GameGlobals.system.p_findCommand( "building_helmeteers", cmd )!= 0 ) { b =  new c_tBuildingHelmeteers().m_new();};
      if( GameGlobals.system.p_findCommand( "building_astroOutfitters", cmd )!= 0 ) { b =  new BuildingAstroOutfitters().m_new();};
      if( GameGlobals.system.p_findCommand( "building_conveyerLever", cmd )!= 0 ) { b =  new c_tBuildingConveyerLever().m_new();};
      if( GameGlobals.system.p_findCommand( "building_crystalCutter", cmd )!= 0 ) { b =  new c_tBuildingCrystalCutter().m_new();};
      if( GameGlobals.system.p_findCommand( "building_shield", cmd )!= 0 ) { b =  new c_tBuildingShield().m_new();};
      if( GameGlobals.system.p_findCommand( "building_fishBox", cmd )!= 0 ) { b =  new c_tBuildingFishBox().m_new();};
      if( GameGlobals.system.p_findCommand( "building_binaryLever", cmd )!= 0 ) { b =  new c_tBuildingLeverBin().m_new();};
      if( GameGlobals.system.p_findCommand( "building_controlPanel", cmd )!= 0 ) { b =  new c_tBuildingControlPanel().m_new();};
      if( GameGlobals.system.p_findCommand( "building_ai", cmd )!= 0 ) { b =  new c_tBuildingAI().m_new();};
      if( GameGlobals.system.p_findCommand( "building_controlLever", cmd )!= 0 ) { b =  new c_tBuildingControlSwitch().m_new();};
      if( GameGlobals.system.p_findCommand( "building_console", cmd )!= 0 ) { b =  new c_tBuildingConsole().m_new();};
      
      // A command that matches no building name leaves b null and is skipped.
      if( b != null )
      {
        b.p_init_general( Integer.parseInt( GameGlobals.system.p_getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.p_getArg( cmd, 2 ).trim() ), this );
        
        // Marking these as built after p_init_general keeps that call from replacing the state.
        if( GameGlobals.system.p_findCommand( "building_umbrella_finished", cmd ) != 0 )
        {
          b.m_state = bb_buildings.g_building_state_built;
        }
        if( GameGlobals.system.p_findCommand( "building_coralLamp_finished", cmd ) != 0 )
        {
          b.m_state = bb_buildings.g_building_state_built;
        }
        buildings.p_AddLast13( b );
      }
    }
    
    // Workers start at the grid cell of the chief hut. If there are several huts, the last one in
    // the list wins for the start cell, but doCircle is called for every hut.
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() )
    { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_chiefHut )
      {
        level.m_workers.m_startingX = b.m_gridX;
        level.m_workers.m_startingY = b.m_gridY;
        
        // The circle is placed 22 units below the hut's origin.
        GameGlobals.system.p_doCircle( b.m_dx, b.m_dy + 22.0F );
      }
    }
    
    getLevelDataZipwires();
    getLevelDataSwitches();
    getLevelDataGates();
    getLevelDataBridges();
    getLevelDataMelobots();
    getLevelDataAntennaes();
    
    sortFishBoxes();
    sortBinaryLevers();
    updatePipes();
    updateControlPanels();
    
    return 0;
  }
  
  /**
   * Builds a ready Buildings for a level. level is set before getLevelData because every parser
   * reads the level's commands.
   */
  public static Buildings init( c_tLevel level )
  {
    Buildings b =  new Buildings().create();
    b.level = level;
    // Replaces the list made by the field initialiser, so a fresh list is in place before parsing
    // starts.
    b.buildings =  new c_List12().m_new();
    b.getLevelData();
    // The particle pool for building effects holds 500 particles.
    b.buildingParticles = c_tParticles.m_init( 500 );
    
    b.addWorkerText = GameGlobals.tileSheets.p_gettxt( "[Add_Worker]" );
    b.removeWorkerText = GameGlobals.tileSheets.p_gettxt( "[Remove_Worker]" );
    b.unreachableText = GameGlobals.tileSheets.p_gettxt( "[IsUnreachable]" );
    
    return b;
  }
  
  public Buildings create()
  {
    return this;
  }


  
  /**
   * Lights the area around each built coral lamp. For every tile, obstacle, other building and
   * collectable within seven tiles, darkness is set to distance divided by that range, but only if
   * this lowers it. With a tile size of 32 the range is 224, so an object 112 away gets 0.5 unless
   * it is already darker than that. Darkness only goes down, so an object near several lamps keeps
   * the lowest value, and calling this again without a reset keeps the earlier light.
   */
  public int updateDarkness()
  {
    c_tBuilding b;
    Tile ti;
    float dis;
    float dark;
    float maxDist;
    
    maxDist = GameGlobals.tileSize * 7.0F;
    
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    { b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_coralLamp )
      {
        if( b instanceof c_tBuildingCoralLamp ) { b = (c_tBuildingCoralLamp)b; } else { b = null;};
        if( ((c_tBuildingCoralLamp)b).m_state == bb_buildings.g_building_state_built )
        {
          c_Enumerator16 tileEnum = level.m_tiles.tiles.p_ObjectEnumerator();
          while( tileEnum.p_HasNext() ) 
          { ti = tileEnum.p_NextObject();
            dis = GameGlobals.system.p_getDist( ((c_tBuildingCoralLamp)b).m_dx, ((c_tBuildingCoralLamp)b).m_dy, ti.dx, ti.dy );
            if( dis < maxDist )
            {
              dark = dis / maxDist;
              if( ti.darkness > dark )
              {
                ti.darkness = dark;
              }
            }
          }
          c_Enumerator17 obstacleEnum = level.m_obstacles.obstacles.p_ObjectEnumerator();
          while( obstacleEnum.p_HasNext() ) 
          {       
            Obstacle ob = obstacleEnum.p_NextObject();
            dis = GameGlobals.system.p_getDist( ((c_tBuildingCoralLamp)b).m_dx, ((c_tBuildingCoralLamp)b).m_dy, ob.dx, ob.dy );
            if( dis < maxDist )
            {
              dark = dis / maxDist;
              if( ob.darkness > dark )
              {
                ob.darkness = dark;
              }
            }
          }
          c_Enumerator7 buildingEnum2 = buildings.p_ObjectEnumerator();
          while( buildingEnum2.p_HasNext() ) 
          {        
            c_tBuilding b2 = buildingEnum2.p_NextObject();
            // The lamp itself is skipped, so its own darkness is left as it was.
            if( b2 != b )
            {
              dis = GameGlobals.system.p_getDist( ((c_tBuildingCoralLamp)b).m_dx, ((c_tBuildingCoralLamp)b).m_dy, b2.m_dx, b2.m_dy );
              if( dis < maxDist )
              {
                dark = dis / maxDist;
                if( b2.m_darkness > dark )
                {
                  b2.m_darkness = dark;
                }
              }
            }
          }
          c_Enumerator18 collectableEnum = level.m_collectables.collectables.p_ObjectEnumerator();
          while( collectableEnum.p_HasNext() ) 
          {    
            c_tCollectable c = collectableEnum.p_NextObject();
            dis = GameGlobals.system.p_getDist( ((c_tBuildingCoralLamp)b).m_dx, ((c_tBuildingCoralLamp)b).m_dy, c.m_dx, c.m_dy );
            if( dis < maxDist )
            {
              dark = dis / maxDist;
              if( c.m_darkness > dark )
              {
                c.m_darkness = dark;
              }
            }
          }
        }
      }
    }
    
    return 0;
  }
  
  /**
   * On dark levels, sets every tile, obstacle, building and collectable to full darkness (1) and
   * then lets updateDarkness light the lamp areas. The reset must come first, because
   * updateDarkness can only lower values. On levels that are not dark, nothing changes.
   */
  public int initDarkness()
  {
    c_tBuilding b;
    Obstacle ob;
    Tile ti;
    c_tCollectable c;
    
    if( level.m_pathfinder.m_itsDark != 0 )
    {
      c_Enumerator16 tileEnum = level.m_tiles.tiles.p_ObjectEnumerator();
      while( tileEnum.p_HasNext() )
      {        
        ti = tileEnum.p_NextObject();
        ti.darkness = 1;
      }
      c_Enumerator17 obstacleEnum = level.m_obstacles.obstacles.p_ObjectEnumerator();
      while( obstacleEnum.p_HasNext() ) 
      {        
        ob = obstacleEnum.p_NextObject();
        ob.darkness = 1;
      }
      c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
      while( buildingEnum.p_HasNext() ) 
      { b = buildingEnum.p_NextObject();
        b.m_darkness = 1;
      }
      c_Enumerator18 collectableEnum = level.m_collectables.collectables.p_ObjectEnumerator();
      while( collectableEnum.p_HasNext() ) 
      {
        c = collectableEnum.p_NextObject();
        c.m_darkness = 1;
      }
      updateDarkness();
    }
    return 0;
  }
  
  /**
   * Sets every building's button selection to 0.
   */
  public void clearAllSelections()
  {
    c_tBuilding b;
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      b.m_buttons.m_selected = 0;
    }
  }
  
  /**
   * Turns a selection of 0 into -1 and leaves every other value as it was, so after
   * clearAllSelections this makes every building unselected.
   */
  public void makeAllUnselected()
  {
    c_tBuilding b;
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      if( b.m_buttons.m_selected == 0 )
      {
        b.m_buttons.m_selected = -1;
      }
    }
  }
  
  /**
   * Opens the door of the first chief hut in the list only, because the loop stops at the first
   * match.
   */
  public int openChiefHutDoor()
  {
    c_tBuilding b;
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      if( b.m_buildingClass == bb_buildings.g_building_Class_chiefHut )
      {
        b.p_openDoor();
        break;
      }
    }
    
    return 0;
  }
  
  
  /**
   * Updates every building once per call and works out the worker count again from scratch. Each
   * house that is not in disrepair adds 5 to the level's starting count. With a start of 10 and
   * three houses, one of them in disrepair, the count becomes 20. The total is recomputed each
   * call, so houses that fall into disrepair lower it again.
   */
  public int doEvents()
  {
    c_tBuilding b;
    
    int workerCounter = 0;
    
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      b.p_doEvents();
      if( b.m_buildingClass == bb_buildings.g_building_Class_house )
      {
        if( b.m_state != bb_buildings.g_building_state_disrepair )
        {
          workerCounter += 5;
        }
      }
    }
    
    level.m_workers.m_workerCount = level.m_workers.m_startingWorkerCount + workerCounter;
    
    buildingParticles.p_doEvents();
    return 0;
  }
  
  /**
   * Adds up the score of every building that is not in disrepair. An empty list gives 0.
   */
  public int getBuildingsScore()
  {
    c_tBuilding b;
    int result;
    
    result = 0;
    
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      if( b.m_state != bb_buildings.g_building_state_disrepair )
      {
        result += b.m_score;
      }
    }
    
    return result;
  }
  
  /**
   * Draws in two passes: all buildings first, then all buttons, so no building can cover another
   * building's buttons. Particles are drawn last, on top, and alpha is then set back to 1 for
   * whatever draws next.
   */
  public int draw()
  {
    c_tBuilding b;
    c_Enumerator7 buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      b.p_draw();
    }
    
    buildingEnum = buildings.p_ObjectEnumerator();
    while( buildingEnum.p_HasNext() ) 
    {      
      b = buildingEnum.p_NextObject();
      b.p_draw_buttons();
    }
    
    buildingParticles.p_draw3( 1.0F );
    bb_graphics.g_SetAlpha(1.0F);    
    return 0;
  }
}
