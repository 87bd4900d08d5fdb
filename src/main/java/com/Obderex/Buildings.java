package com.Obderex;

import com.Obderex.GameGlobals;

class Buildings
{
  BuildingList buildings =  new BuildingList().create();
  Level level =  null;
  Particles buildingParticles =  null;
  
  String addWorkerText = "";
  String removeWorkerText = "";
  String unreachableText = "";
  
  public int getLevelDataZipwires()
  {
    Building b;
    int zwId;
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      // Only the first 14 characters are compared, ignoring case. The id is the single character
      // at position 15, right after the prefix, so ids are limited to one digit. A non-numeric
      // character throws NumberFormatException.
      if( Functions.left( cmd.toLowerCase(), 14 ).compareTo( "zipwire_start_" ) == 0 )
      {
        zwId = Integer.parseInt( Functions.mid( cmd, 15, 1 ).trim() );
        final BuildingZipWire bb =  new BuildingZipWire().create();
        b = bb;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        bb.zipWireId = zwId;
        buildings.addLast( b );
        // This flag is only ever set to 1 here, and only when at least one zip wire start exists.
        level.pathfinder.zipWiresExist = 1;
      }
    }
    
    // A second pass is needed because end commands can only be matched to start buildings that
    // already exist, whatever order the commands appear in.
    levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 12 ).compareTo( "zipwire_end_" ) == 0 )
      {
        zwId = Integer.parseInt( Functions.mid( cmd, 13, 1 ).trim() );
        final BuildingEnumerator buildingEnum = buildings.objectEnumerator();
        while( buildingEnum.hasNext() )
        {
          final Building bb = buildingEnum.nextObject();
          if( bb.buildingClass == BuildingConstants.classZipWire )
          { 
            b = bb;
            if( b instanceof BuildingZipWire ) { b = (BuildingZipWire)b; } else { b = null;};
            // Every zip wire whose id matches receives the end point. An end with no matching
            // start is ignored.
            if( ((BuildingZipWire)b).zipWireId == zwId )
            {
              ( (BuildingZipWire)b).updateZipWireInfo( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ) );
            }
          }
        }
      }
    }
    
    return 0;
  }
  
  public int getLevelDataSwitches()
  {
    Building b;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 6 ).compareTo( "lever_" ) == 0 )
      {
        int leverId = Integer.parseInt( Functions.mid( cmd, 7, 1 ).trim() );
        final BuildingLever bb =  new BuildingLever().create();
        b = bb;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        bb.leverId = leverId;
        buildings.addLast( b );
      }
    }
    
    return 0;
  }
  
  public int getLevelDataGates()
  {
    Building b;
    BuildingPowerReceptical power =  null;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 5 ).compareTo( "gate_" ) == 0 )
      {
        int gateId = Integer.parseInt( Functions.mid( cmd, 6, 1 ).trim() );
        final BuildingGate gate =  new BuildingGate().create();
        b = gate;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        
        // The power lookup rescans all commands for "GatePower_<id>". If several match, the last
        // one wins.
        StringEnumerator levelCommands2 = level.levelData.objectEnumerator();
        while( levelCommands2.hasNext() )
        {
          final String cmd2 = levelCommands2.nextObject();
          if( GameGlobals.system.findCommand( "GatePower_" + Integer.toString( gateId ), cmd2 ) != 0 )
          {
            power =  new BuildingPowerReceptical().create();
            power.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd2, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd2, 2 ).trim() ), this );
          }
        }

        // The power variable is declared outside the loop and is never reset. A gate with no power
        // command reuses the receptacle of the previous gate, or adds null to the list if no gate
        // before it had power.
        if( power != null )
        {
          // The cable runs between the vertical midpoints of the receptacle and the gate.
          SceneryPowerCable cable = SceneryPowerCable.init2( power.dx, power.dy + power.img.height() / 2, b.dx, b.dy + b.img.height() / 2 , null  );
          level.scenery.background.addLast( cable );
          power.activatedCable = cable;
          power.activatedBuilding = b;
        }
        
        buildings.addLast( power );
        buildings.addLast( b );
      }
    }
    
    return 0;
  }
  
  public int getLevelDataBridges()
  {
    Building b;
    BuildingPowerReceptical power =  null;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 7 ).compareTo( "bridge_" ) == 0 )
      {
        // The direction digit 0 becomes -1. Any other digit is used as it is.
        int dir = Integer.parseInt( Functions.mid( cmd, 8, 1 ).trim() );
        if( dir == 0 )
        {
          dir = -1;
        }
        
        // The character at position 10 is the bridge id. It is used to look up the
        // "bridgePower_<id>" command.
        int gateId = Integer.parseInt( Functions.mid( cmd, 10, 1 ).trim() );
        final BuildingBridge bridge =  new BuildingBridge().create();
        b = bridge;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        // The bridge end is found right after the bridge is placed, before its power cable is set
        // up.
        bridge.findEndOfBridge( dir );
        
        StringEnumerator levelCommands2 = level.levelData.objectEnumerator();
        while( levelCommands2.hasNext() )
        {
          final String cmd2 = levelCommands2.nextObject();
          if( GameGlobals.system.findCommand( "bridgePower_" + Integer.toString( gateId ), cmd2 ) != 0 )
          {
            power =  new BuildingPowerReceptical().create();
            power.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd2, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd2, 2 ).trim() ), this );
          }
        }

        if( power != null )
        {
          // Unlike gates, the bridge end of the cable sits one tile below the bridge origin
          // instead of at the image midpoint.
          SceneryPowerCable cable = SceneryPowerCable.init2( power.dx, power.dy + power.img.height() / 2, b.dx, b.dy + GameGlobals.tileSize, null  );
          level.scenery.background.addLast( cable );
          power.activatedCable = cable;
          power.activatedBuilding = b;
        }
        
        buildings.addLast( power );
        buildings.addLast( b );
      }
    }
    
    return 0;
  }
  
  public int getLevelDataMelobots()
  {
    Building b;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 8 ).compareTo( "melobot_" ) == 0 )
      {
        final BuildingMeloBot bb =  new BuildingMeloBot().create();
        b = bb;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        // The note is the single character at position 9, converted to upper case.
        bb.note = Functions.mid( cmd.toUpperCase(), 9, 1 );
        buildings.addLast( b );
      }
    }
    
    return 0;
  }
  
  public int getLevelDataAntennaes()
  {
    Building b;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      if( Functions.left( cmd.toLowerCase(), 13 ).compareTo( "satelitedish_" ) == 0 )
      {
        // The single character after the 13-character prefix is the dish id.
        int satId = Integer.parseInt( Functions.mid( cmd, 14, 1 ).trim() );
        final BuildingAntennae bb =  new BuildingAntennae().create();
        b = bb;
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        bb.id = satId;
        buildings.addLast( b );
      }
    }
    
    return 0;
  }
  
  // Each symbol 1..6 is given to two randomly picked fish boxes that have no symbol yet
  public int sortFishBoxes()
  {
    Building b;
    BuildingFishBox fishBox;
    int arrIndex;
    int number;
    
    int fishBoxesOnLevel = 0;
    
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classFishBox )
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
        
        while( allocated == false )
        {
          // This picks a position from 1 to 13 among the fish boxes, counted in list order. If the
          // level has fewer boxes than the pick, or the box at that position already has a symbol,
          // the loop rolls again. So the level must hold at least 12 fish boxes, or this loop
          // never ends.
          arrIndex = Functions.rand( 1, 13 );
          buildingEnum = buildings.objectEnumerator();
          while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
            if( b.buildingClass == BuildingConstants.classFishBox )
            {
              { if( b instanceof BuildingFishBox ) { fishBox = (BuildingFishBox)b; } else { fishBox = null;};
                arrIndex--;
                if( arrIndex == 0 )
                {
                  if( fishBox.symbolId == 0 )
                  {
                    fishBox.symbolId = number;
                    allocated = true;
                  }
                }
              }
            }
          }
        }
        
        // This is the second box for the same symbol. It follows the same rules as the first pass,
        // so every symbol 1..6 ends up on exactly two boxes.
        allocated = false;
        while( allocated == false )
        {
          arrIndex = Functions.rand( 1, 13 );
          buildingEnum = buildings.objectEnumerator();
          while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
            if( b.buildingClass == BuildingConstants.classFishBox )
            {
              if( b instanceof BuildingFishBox ) { b = (BuildingFishBox)b; } else { b = null;}; fishBox = (BuildingFishBox)b;
              arrIndex--;
              if( arrIndex == 0 )
              {
                if( fishBox.symbolId == 0 )
                {
                  fishBox.symbolId = number;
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
    Building b;
    BuildingLeverBin leverBin;
    
    int arrIndex;
    int number;
    
    int binaryLeversOnLevel = 0;
    
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classBinaryLever )
      {
        binaryLeversOnLevel = 1;
      }
    }
    
    if( binaryLeversOnLevel != 0 )
    {
      number = 1;
      
      while( number <= 4 )
      {
        boolean allocated = false;
        
        while( allocated == false )
        {
          // This picks a position from 1 to 5 among the binary levers. The retry loop ends only
          // when there are at least four levers, so each of the four bit values can find a lever
          // whose number is still 0.
          arrIndex = Functions.rand( 1, 5 );
          buildingEnum = buildings.objectEnumerator();
          while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
            if( b.buildingClass == BuildingConstants.classBinaryLever )
            {
              if( b instanceof BuildingLeverBin ) { leverBin = (BuildingLeverBin)b; } else { leverBin = null;};
              arrIndex--;
              if( arrIndex == 0 )
              {
                if( leverBin.number == 0 )
                {
                  // The loop count 1..4 is mapped to bit values 1, 2, 4 and 8, so together the
                  // levers can form any sum from 0 to 15.
                  if( number == 1 ) { leverBin.number = 1; }
                  if( number == 2 ) { leverBin.number = 2; }
                  if( number == 3 ) { leverBin.number = 4; }
                  if( number == 4 ) { leverBin.number = 8; }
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
  
  public int updatePipes()
  {
    Building p;
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) { p = buildingEnum.nextObject();
      if( p.buildingClass == BuildingConstants.classPipes )
      {
        if( p instanceof BuildingPipes ) { p = (BuildingPipes)p; } else { p = null;};
        ((BuildingPipes)p).createPipeLine();
      }
    }
    return 0;
  }
  
  
  public int updateControlPanels()
  {
    int index;
    Building b;
    BuildingEnumerator buildingEnum;
    
    // Control panels are numbered 1, 2, 3 and so on, in list order.
    index = 1;
    buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classControlPanel )
      {
        if( b instanceof BuildingControlPanel ) { b = (BuildingControlPanel)b; } else { b = null;};
        ((BuildingControlPanel)b).id = index;
        index++;
      }
    }
    
    // Console indices cycle through 0, 1 and 2 in list order. For example, five consoles get 0, 1,
    // 2, 0 and 1.
    index = 0;
    buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classConsole )
      {
        if( b instanceof BuildingConsole ) { b = (BuildingConsole)b; } else { b = null;};
        ((BuildingConsole)b).ind = index;
        index++;
        if( index == 3 ) 
        {
          index = 0;
        }
      }
    }
    
    return 0;
  }
  
  public int getLevelData ()
  {
    Building b;
    
    StringEnumerator levelCommands = level.levelData.objectEnumerator();
    while( levelCommands.hasNext() )
    {
      final String cmd = levelCommands.nextObject();
      // Later matches overwrite earlier ones, so if a command matches more than one name, the last
      // matching line decides the type.
      b = null;
      if( GameGlobals.system.findCommand( "building_chiefhut", cmd )!= 0 ) { b =  new BuildingChiefHut().create();};
      if( GameGlobals.system.findCommand( "building_house", cmd )!= 0 ) { b =  new BuildingHouse().create();};
      if( GameGlobals.system.findCommand( "building_sawmill", cmd )!= 0 ) { b =  new BuildingSawmill().create();};
      if( GameGlobals.system.findCommand( "building_bakery", cmd )!= 0 ) { b =  new BuildingBakery().create();};
      if( GameGlobals.system.findCommand( "building_windmill", cmd )!= 0 ) { b =  new BuildingWindmill().create();};
      if( GameGlobals.system.findCommand( "building_weatherStation", cmd )!= 0 ) { b =  new BuildingWeatherStation().create();};
      if( GameGlobals.system.findCommand( "building_toolshed", cmd )!= 0 ) { b =  new BuildingToolShed().create();};
      if( GameGlobals.system.findCommand( "building_umbrella", cmd )!= 0 ) { b =  new BuildingUmbrella().create();};
      if( GameGlobals.system.findCommand( "building_umbrella_finished", cmd )!= 0 ) { b =  new BuildingUmbrella().create();};
      if( GameGlobals.system.findCommand( "building_dragonShelter", cmd )!= 0 ) { b =  new BuildingDragonShelter().create();};
      if( GameGlobals.system.findCommand( "building_balloonage", cmd )!= 0 ) { b =  new BuildingBalloonage().create();};
      if( GameGlobals.system.findCommand( "building_balloonHook", cmd )!= 0 ) { b =  new BuildingBalloonHook().create();};
      if( GameGlobals.system.findCommand( "building_foundry", cmd )!= 0 ) { b =  new BuildingFoundry().create();};
      if( GameGlobals.system.findCommand( "building_pipes", cmd )!= 0 ) { b =  new BuildingPipes().create();};
      if( GameGlobals.system.findCommand( "building_vapourTrap", cmd )!= 0 ) { b =  new BuildingVapourTrap().create();};
      if( GameGlobals.system.findCommand( "building_divingShop", cmd )!= 0 ) { b =  new BuildingDivingShop().create();};
      if( GameGlobals.system.findCommand( "building_bubbleCatcher", cmd )!= 0 )
      {
        b =  new BuildingBubbleCatcher().create();
      };
      if( GameGlobals.system.findCommand( "building_coralLamp", cmd )!= 0 ) { b =  new BuildingCoralLamp().create();};
      if( GameGlobals.system.findCommand( "building_coralLamp_finished", cmd )!= 0 )
      {
        b =  new BuildingCoralLamp().create();
      };
      if( GameGlobals.system.findCommand( "building_trappedDolphin", cmd )!= 0 ) { b =  new BuildingTrappedDolphin().create();};
      
      if( GameGlobals.system.findCommand( "building_helmeteers", cmd )!= 0 ) { b =  new BuildingHelmeteers().create();};
      if( GameGlobals.system.findCommand( "building_astroOutfitters", cmd )!= 0 ) { b =  new BuildingAstroOutfitters().create();};
      if( GameGlobals.system.findCommand( "building_conveyerLever", cmd )!= 0 ) { b =  new BuildingConveyerLever().create();};
      if( GameGlobals.system.findCommand( "building_crystalCutter", cmd )!= 0 ) { b =  new BuildingCrystalCutter().create();};
      if( GameGlobals.system.findCommand( "building_shield", cmd )!= 0 ) { b =  new BuildingShield().create();};
      if( GameGlobals.system.findCommand( "building_fishBox", cmd )!= 0 ) { b =  new BuildingFishBox().create();};
      if( GameGlobals.system.findCommand( "building_binaryLever", cmd )!= 0 ) { b =  new BuildingLeverBin().create();};
      if( GameGlobals.system.findCommand( "building_controlPanel", cmd )!= 0 ) { b =  new BuildingControlPanel().create();};
      if( GameGlobals.system.findCommand( "building_ai", cmd )!= 0 ) { b =  new BuildingAI().create();};
      if( GameGlobals.system.findCommand( "building_controlLever", cmd )!= 0 ) { b =  new BuildingControlSwitch().create();};
      if( GameGlobals.system.findCommand( "building_console", cmd )!= 0 ) { b =  new BuildingConsole().create();};
      
      if( b != null )
      {
        b.initGeneral( Integer.parseInt( GameGlobals.system.getArg( cmd, 1 ).trim() ), Integer.parseInt( GameGlobals.system.getArg( cmd, 2 ).trim() ), this );
        
        // Both the plain and the "_finished" names create the same building type. The finished
        // variant is then marked as already built.
        if( GameGlobals.system.findCommand( "building_umbrella_finished", cmd ) != 0 )
        {
          b.state = BuildingConstants.stateBuilt;
        }
        if( GameGlobals.system.findCommand( "building_coralLamp_finished", cmd ) != 0 )
        {
          b.state = BuildingConstants.stateBuilt;
        }
        buildings.addLast( b );
      }
    }
    
    // Every chief hut sets the workers' starting cell. If there is more than one, the last hut in
    // the list wins.
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() )
    { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classChiefHut )
      {
        level.workers.startingX = b.gridX;
        level.workers.startingY = b.gridY;
        
        GameGlobals.system.doCircle( b.dx, b.dy + 22.0F );
      }
    }
    
    // The specialised loaders run after the general building pass, and each one scans all level
    // commands again. The fish box and lever sorting steps come after every loader, because they
    // work on the complete list.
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
  
  public static Buildings init( Level level )
  {
    // The level must be assigned before getLevelData runs, because every loader reads
    // level.levelData and level members.
    Buildings b =  new Buildings().create();
    b.level = level;
    // This replaces the list made by the field initialiser, so every Buildings instance starts
    // with an empty list before loading.
    b.buildings =  new BuildingList().create();
    b.getLevelData();
    b.buildingParticles = Particles.init( 500 );
    
    b.addWorkerText = GameGlobals.tileSheets.gettxt( "[Add_Worker]" );
    b.removeWorkerText = GameGlobals.tileSheets.gettxt( "[Remove_Worker]" );
    b.unreachableText = GameGlobals.tileSheets.gettxt( "[IsUnreachable]" );
    
    return b;
  }
  
  public Buildings create()
  {
    return this;
  }


  
  public int updateDarkness()
  {
    Building b;
    Tile ti;
    float dis;
    float dark;
    float maxDist;
    
    maxDist = GameGlobals.tileSize * 7.0F;
    
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    { b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classCoralLamp )
      {
        if( b instanceof BuildingCoralLamp ) { b = (BuildingCoralLamp)b; } else { b = null;};
        if( ((BuildingCoralLamp)b).state == BuildingConstants.stateBuilt )
        {
          TileEnumerator tileEnum = level.tiles.tiles.objectEnumerator();
          while( tileEnum.hasNext() ) 
          { ti = tileEnum.nextObject();
            dis = GameGlobals.system.getDist( ((BuildingCoralLamp)b).dx, ((BuildingCoralLamp)b).dy, ti.dx, ti.dy );
            if( dis < maxDist )
            {
              // Darkness grows linearly with distance, from 0 at the lamp to 1 at seven tiles. At
              // half that range, 3.5 tiles, the value is 0.5.
              dark = dis / maxDist;
              // Where lamps overlap, the lowest value is kept, so the nearest lamp decides.
              // Nothing here ever raises darkness, so any reset to 1 has to come before this pass.
              if( ti.darkness > dark )
              {
                ti.darkness = dark;
              }
            }
          }
          ObstacleEnumerator obstacleEnum = level.obstacles.obstacles.objectEnumerator();
          while( obstacleEnum.hasNext() ) 
          {       
            Obstacle ob = obstacleEnum.nextObject();
            dis = GameGlobals.system.getDist( ((BuildingCoralLamp)b).dx, ((BuildingCoralLamp)b).dy, ob.dx, ob.dy );
            if( dis < maxDist )
            {
              dark = dis / maxDist;
              if( ob.darkness > dark )
              {
                ob.darkness = dark;
              }
            }
          }
          BuildingEnumerator buildingEnum2 = buildings.objectEnumerator();
          while( buildingEnum2.hasNext() ) 
          {        
            Building b2 = buildingEnum2.nextObject();
            // A lamp is never lit by itself. Other lamps, including unbuilt ones, are lit like any
            // other building.
            if( b2 != b )
            {
              dis = GameGlobals.system.getDist( ((BuildingCoralLamp)b).dx, ((BuildingCoralLamp)b).dy, b2.dx, b2.dy );
              if( dis < maxDist )
              {
                dark = dis / maxDist;
                if( b2.darkness > dark )
                {
                  b2.darkness = dark;
                }
              }
            }
          }
          CollectableEnumerator collectableEnum = level.collectables.collectables.objectEnumerator();
          while( collectableEnum.hasNext() ) 
          {    
            Collectable c = collectableEnum.nextObject();
            dis = GameGlobals.system.getDist( ((BuildingCoralLamp)b).dx, ((BuildingCoralLamp)b).dy, c.dx, c.dy );
            if( dis < maxDist )
            {
              dark = dis / maxDist;
              if( c.darkness > dark )
              {
                c.darkness = dark;
              }
            }
          }
        }
      }
    }
    
    return 0;
  }
  
  public int initDarkness()
  {
    Building b;
    Obstacle ob;
    Tile ti;
    Collectable c;
    
    // On levels that are not dark, darkness is left untouched and no lamp pass runs.
    if( level.pathfinder.itsDark != 0 )
    {
      TileEnumerator tileEnum = level.tiles.tiles.objectEnumerator();
      while( tileEnum.hasNext() )
      {        
        ti = tileEnum.nextObject();
        ti.darkness = 1;
      }
      ObstacleEnumerator obstacleEnum = level.obstacles.obstacles.objectEnumerator();
      while( obstacleEnum.hasNext() ) 
      {        
        ob = obstacleEnum.nextObject();
        ob.darkness = 1;
      }
      BuildingEnumerator buildingEnum = buildings.objectEnumerator();
      while( buildingEnum.hasNext() ) 
      { b = buildingEnum.nextObject();
        b.darkness = 1;
      }
      CollectableEnumerator collectableEnum = level.collectables.collectables.objectEnumerator();
      while( collectableEnum.hasNext() ) 
      {
        c = collectableEnum.nextObject();
        c.darkness = 1;
      }
      // This runs after everything is reset to fully dark, because updateDarkness can only lower
      // the values.
      updateDarkness();
    }
    return 0;
  }
  
  public void clearAllSelections()
  {
    Building b;
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      b.buttons.selected = 0;
    }
  }
  
  public void makeAllUnselected()
  {
    Building b;
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      // Only buildings that are not selected (value 0) become -1. Buildings that are selected keep
      // their value.
      if( b.buttons.selected == 0 )
      {
        b.buttons.selected = -1;
      }
    }
  }
  
  public int openChiefHutDoor()
  {
    Building b;
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      if( b.buildingClass == BuildingConstants.classChiefHut )
      {
        b.openDoor();
        // Only the first chief hut in the list has its door opened.
        break;
      }
    }
    
    return 0;
  }
  
  
  public int doEvents()
  {
    Building b;
    
    int workerCounter = 0;
    
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      b.doEvents();
      // Each house that is not in disrepair adds 5 workers on top of the starting count. The count
      // is rebuilt from scratch every frame rather than adding to last frame's total. For example,
      // 3 working houses plus a start of 10 gives 25.
      if( b.buildingClass == BuildingConstants.classHouse )
      {
        if( b.state != BuildingConstants.stateDisrepair )
        {
          workerCounter += 5;
        }
      }
    }
    
    level.workers.workerCount = level.workers.startingWorkerCount + workerCounter;
    
    buildingParticles.doEvents();
    return 0;
  }
  
  public int getBuildingsScore()
  {
    Building b;
    int result;
    
    result = 0;
    
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      // Buildings in disrepair add nothing to the score.
      if( b.state != BuildingConstants.stateDisrepair )
      {
        result += b.score;
      }
    }
    
    return result;
  }
  
  public int draw()
  {
    Building b;
    BuildingEnumerator buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      b.draw();
    }
    
    // Buttons are drawn in a second pass so that they appear above every building, not just the
    // ones drawn before them.
    buildingEnum = buildings.objectEnumerator();
    while( buildingEnum.hasNext() ) 
    {      
      b = buildingEnum.nextObject();
      b.drawButtons();
    }
    
    buildingParticles.draw3( 1.0F );
    // Alpha is reset to full after particle drawing, so later drawing is not left
    // semi-transparent.
    GraphicsUtils.setAlpha(1.0F);    
    return 0;
  }
}
