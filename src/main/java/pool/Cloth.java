/*
 * Builds the table's playing surface as one lit green box, with width taken from the bottom
 * corners' X values, depth from the left corners' Z values and a fixed thickness, placed under its
 * own TransformGroup beneath the given parent.
 */
package pool;

import com.sun.j3d.utils.geometry.Box;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;

class Cloth{
private final Color3f   eColor = new Color3f( 0.0f,  0.0f, 0.0f ),
						sColor = new Color3f( 0.3f,  0.6f, 0.3f ),
						objColor = new Color3f( 0.15f, 0.5f, 0.15f );
TransformGroup		myTransformGroup;
Transform3D			myTransform;

private Position	downLeft,
					downRight,
					upLeft,
					upRight;

Cloth(Position downLeftIn,Position downRightIn,Position upLeftIn,Position upRightIn,TransformGroup theTransformGroup){

	this.downLeft  = downLeftIn;
	this.downRight = downRightIn;
	this.upLeft    = upLeftIn;
	this.upRight   = upRightIn;

	double z = -upLeft.Z() + downLeft.Z();
	double x =  downRight.X() - downLeft.X();
	double y = 0.005f;

	// create a transform group for holding the cloth
	myTransformGroup = new TransformGroup();
	theTransformGroup.addChild(myTransformGroup);

    // create the material, appearance, and shape for the cloth...
	Material cloth = new Material(objColor, eColor, objColor, eColor, 20.0f);
    Appearance objApp = new Appearance( );
    cloth.setLightingEnable(true);
    objApp.setMaterial(cloth);
    // Box takes half-extents, so full sizes are halved; e.g. downLeft Z 0.5 and upLeft Z -0.5 give
    // z 1.0 and a half-depth of 0.5.
    Box clothBox = new Box((float)x/2, (float)y/2, (float)z/2, objApp);
    myTransform = new Transform3D();
	// The identity transform leaves the box centred on the parent's origin.
	myTransformGroup.setTransform(myTransform);
	myTransformGroup.addChild(clothBox);
  
}


}
