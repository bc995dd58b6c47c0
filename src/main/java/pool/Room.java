package pool;

import com.sun.j3d.utils.geometry.Box;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/* A pool table room view
 * Room stored as a transform group for displaying java3d objects
 */
class Room{
        
		// private
        // the 3d boxes for the walls, floor, and ceiling
		private Box            myFloor;
		private Box            myCeiling;
		private Box            myEastWall;
		private Box            myNorthWall;
		private Box            mySouthWall;
        private Box            myWestWall;

		/**
		 * Box takes half extents, so the width and length are halved below while myThickness is
		 * passed whole, making slabs 0.2 thick.
		 */
		private double         myHeight    = 2.5f;
		private double         myWidth     = 6.0f;
		private double         myLength    = 8.0f;
		private double         myThickness = 0.1f;

		public Room(TransformGroup theWorld){

		
        // happy decoration colors
		Color3f white     = new Color3f( 1.0f,  1.0f,  1.0f );
		Color3f gray      = new Color3f( 0.4f,  0.4f,  0.4f );
		Color3f red       = new Color3f( 0.6f,  0.0f, 0.0f );
		Color3f pink      = new Color3f( 0.75f, 0.5f, 0.5f );
		Color3f eColor = new Color3f( 0.0f, 0.0f, 0.0f ),
				   sColor = new Color3f( 0.0f, 0.0f, 0.0f );
		
		// create the materials, appearances, and shapes for the room...
		Material ceilingM = new Material(white, eColor, white, sColor, 80.0f);
		Appearance ceilingA = new Appearance();
		ceilingA.setMaterial(ceilingM);

        Material wallEndMat = new Material(red, eColor, red, sColor, 80.0f);
        Appearance wallEndApp = new Appearance( );
        wallEndApp.setMaterial(wallEndMat);
        Material wallSideMat = new Material(pink, eColor, pink, sColor, 80.0f);
        Appearance wallSideApp = new Appearance( );
        wallSideApp.setMaterial(wallSideMat);
        Material floor = new Material(gray, eColor, gray, sColor, 80.0f);
        Appearance floorA = new Appearance( );
        floorA.setMaterial(floor);

        // create all of the shapes for the walls, floor, and ceiling
        // these sizes are set by hand to fit the walls together

        // myFloor is wide in the X direction, long in Z and thin in Y
        myFloor   = new Box((float)    myWidth/2,(float) myThickness, (float)    myLength/2,  floorA);
        myCeiling = new Box((float)  myWidth/2,(float) myThickness, (float)    myLength/2,  ceilingA);

    
		// the side walls are built lying flat and rotated upright below
        myEastWall  = new Box((float)  myHeight/2,(float) myThickness, (float)    myLength/2,  wallSideApp);
        myWestWall  = new Box((float)  myHeight/2,(float) myThickness, (float)    myLength/2,  wallSideApp);

		// the end walls use a different appearance from the side walls
        mySouthWall  = new Box((float)  myWidth/2,(float) myThickness, (float)    myHeight/2, wallEndApp);
        myNorthWall  = new Box((float)  myWidth/2,(float) myThickness, (float)    myHeight/2, wallEndApp);
	
        // build a transformgroup for the floor and the add it to the parent
        // moved down below the table
        TransformGroup myFloorTrans = new TransformGroup();
        theWorld.addChild(myFloorTrans);
        Transform3D myFloorTransform = new Transform3D();
        Vector3d    translationVector = new Vector3d(0.0,-1.0,0.0);
        myFloorTransform.setTranslation(translationVector);
        myFloorTrans.setTransform(myFloorTransform);
        myFloorTrans.addChild(myFloor);
    
        // ceiling
        TransformGroup myCeilingTrans = new TransformGroup();
        theWorld.addChild(myCeilingTrans);
        Transform3D myCeilingTransform = new Transform3D();
        translationVector = new Vector3d(0.0,1.5,0.0);
        myCeilingTransform.setTranslation(translationVector);
        myCeilingTrans.setTransform(myCeilingTransform);
        myCeilingTrans.addChild(myCeiling);

        // east wall
        TransformGroup myEastWallTrans = new TransformGroup();
        theWorld.addChild(myEastWallTrans);
        Transform3D myEastWallTransform = new Transform3D();
        // bring the wall up on its side
        Vector3d rotationAxis = new Vector3d(0.0,0.0,1.0);
        // A quarter turn about z stands the wall's X extent, its height, vertically.
        myEastWallTransform.setRotation(new AxisAngle4d(rotationAxis.x,rotationAxis.y,rotationAxis.z,Math.PI/2));
        // position it into place
        translationVector = new Vector3d(myWidth/2,myHeight/2-1,0.0);
        myEastWallTransform.setTranslation(translationVector);
        myEastWallTrans.setTransform(myEastWallTransform);
        myEastWallTrans.addChild(myEastWall);

        // west wall
        TransformGroup myWestWallTrans = new TransformGroup();
        theWorld.addChild(myWestWallTrans);
        Transform3D myWestWallTransform = new Transform3D();
        // bring the wall up on its side
        rotationAxis = new Vector3d(0.0,0.0,1.0);
        myWestWallTransform.setRotation(new AxisAngle4d(rotationAxis.x,rotationAxis.y,rotationAxis.z,Math.PI/2));
        // position it into place
        translationVector = new Vector3d(-myWidth/2,myHeight/2-1,0.0);
        myWestWallTransform.setTranslation(translationVector);
        myWestWallTrans.setTransform(myWestWallTransform);
        myWestWallTrans.addChild(myWestWall);

        // north wall
        TransformGroup myNorthWallTrans = new TransformGroup();
        theWorld.addChild(myNorthWallTrans);
        Transform3D myNorthWallTransform = new Transform3D();
        // bring the wall up on its side
        rotationAxis = new Vector3d(1.0,0.0,0.0);
        // A quarter turn about x turns the Z extent, the height, upright.
        myNorthWallTransform.setRotation(new AxisAngle4d(rotationAxis.x,rotationAxis.y,rotationAxis.z,Math.PI/2)); 
        // position it into place
        translationVector = new Vector3d(0.0,myHeight/2-1,myLength/2);
        myNorthWallTransform.setTranslation(translationVector);
        myNorthWallTrans.setTransform(myNorthWallTransform);
        myNorthWallTrans.addChild(myNorthWall);

        // south wall
        TransformGroup mySouthWallTrans = new TransformGroup();
        theWorld.addChild(mySouthWallTrans);
        Transform3D mySouthWallTransform = new Transform3D();
        // bring the wall up on its side
        rotationAxis = new Vector3d(1.0,0.0,0.0);
        mySouthWallTransform.setRotation(new AxisAngle4d(rotationAxis.x,rotationAxis.y,rotationAxis.z,Math.PI/2)); 
        // position it into place
        translationVector = new Vector3d(0.0,myHeight/2-1,-myLength/2);
        mySouthWallTransform.setTranslation(translationVector);
        mySouthWallTrans.setTransform(mySouthWallTransform);
        mySouthWallTrans.addChild(mySouthWall);

    }
}
