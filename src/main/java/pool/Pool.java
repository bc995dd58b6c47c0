package pool;

import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.SpotLight;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class Pool extends Applet  {

	protected Canvas3D  myCanvas      = null;
	protected TransformGroup myViewTransform = null;
	public final static Color3f White           = new Color3f(1.0f,1.0f,1.0f);
	private Table      myTable;
	private Room       myRoom;
	private Camera     myCamera;
	private BranchGroup scene = null;
	private WalkMouseBehavior myWalkBehavior;
	private RotateMouseBehavior myRotateBehavior;
	TextField tickField;
	TextField frameField;
	TextField persValue;
	View myView;
public Pool(){}

	 // build a java 3d universe
protected void buildUniverse() {
		     // create the universe
		     SimpleUniverse universe = new SimpleUniverse(myCanvas);
			 // get the view transformgroup for the universe
			 myViewTransform = universe.getViewingPlatform().getViewPlatformTransform();
			 // get the view object itself from the universe
			 myView = universe.getViewer().getView();
			 // set compability mode to true so that we we can get at the projection matrix
			 // if it is on we will have to tell the matrix which direction we are looking/aiming
			 myView.setCompatibilityModeEnable(true);
			 // set up the camera
		     Point3d eye    = new Point3d(0.0,0.7,2.0);
		     Point3d center = new Point3d(0.0,0.0,0.0);
			 myCamera = new Camera(myView,myViewTransform,eye,center);
			 
		     // create the root of the scene graph
		     scene = createSceneGraph();
		   
			 // bounds for the cool stuff that will play with the world
			 BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);

			 // create the beavior that will move the camera
			 myWalkBehavior = new WalkMouseBehavior(myViewTransform,myCamera);
			 // Behaviors only run while their scheduling bounds intersect the view, here a 100
			 // radius sphere at the origin.
			 myWalkBehavior.setSchedulingBounds(bounds);
			 // add the behavior to the scene graph
			 scene.addChild(myWalkBehavior);
			 // Starts disabled; the Walk button enables it.
			 myWalkBehavior.Stop();
			 // add a behavior that will help the main behavior with its timing for things
			 // like key presses
        	 myWalkBehavior.getTimerBehavior().setSchedulingBounds(bounds);
			 // The timer behavior is a separate node and must be added to the graph itself to be
			 // scheduled.
			 scene.addChild(myWalkBehavior.getTimerBehavior());

			 myRotateBehavior = new RotateMouseBehavior(myViewTransform,myCamera);
			 myRotateBehavior.Stop();
			 myRotateBehavior.setSchedulingBounds(bounds);
			 scene.addChild(myRotateBehavior);
        
			 // Set before compile, after which capabilities can no longer be changed.
			 scene.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);
			 scene.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);

			 // compile it to let java 3d optimize it.
    		 scene.compile();

			 // add the branch graph to the virtual universe
			 universe.addBranchGraph(scene);

			// OK, my work is done.  Java3d will continuously render.
   		}

	// create an ambient light and a spot light.
	private void createLights(BranchGroup group){
		// create bounds for the lights
    	BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);
		
		// an ambient light
		Color3f	   light = new Color3f(0.7f,0.7f,0.7f);
		AmbientLight lgt1 = new AmbientLight(light);
		lgt1.setInfluencingBounds(bounds);
		group.addChild(lgt1);

		// a spot light placed above the table so you can see the shadows.
		light       = new Color3f(0.4f,0.4f,0.4f);
		Vector3f direction = new Vector3f(0.0f,-1.0f,0.0f);
		Point3f	position = new Point3f(0.0f,1.4f,0.0f);
		Point3f		attenuation = new Point3f(0.1f,0.1f,0.1f);
		// Spread angle of pi with concentration 5 puts light over the whole lower hemisphere,
		// brightest straight down.
		SpotLight lgt2 = new SpotLight(light,position,attenuation,direction,(float)Math.PI,5.0f);
		lgt2.setInfluencingBounds(bounds);
		group.addChild(lgt2);
	
  	}  
 
	// create the scene graph
	public BranchGroup createSceneGraph() {
	
		// create a branch group root node for the scene
		BranchGroup parent = new BranchGroup();
		TransformGroup objTransformGroup = new TransformGroup();
		// this capabiliy bit allows the transformation to change at run time
		objTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		// Write access lets this group be changed after the graph goes live.
		objTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		objTransformGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
		parent.setCapability(BranchGroup.ALLOW_CHILDREN_EXTEND);

		// link the TransformGroup to the root of the scene
		parent.addChild(objTransformGroup);
    	
		// create a bounds for the background and lights
    	BoundingSphere bounds =new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
    
 		// create background and add it to the scene
    	Color3f background = new Color3f(0.05f,0.05f,0.2f);
    	Background backgroundNode = new Background(background);
    	backgroundNode.setApplicationBounds(bounds);
    	objTransformGroup.addChild(backgroundNode);
	
		// add the lights
		this.createLights(parent);

		// create the pieces of the table and add them to the parent transform group node
		myTable = new Table(objTransformGroup, this);

		// build the pool table room
    	myRoom  = new Room(objTransformGroup);
	
    
    
		// return the branch group root of the scene graph
		return parent;
	}

	public void init(){

        // code to set up gui elements

		// set up a bordered layout to put canvas and controls
        this.setLayout(new BorderLayout());

        // create the canvas
        myCanvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());

        // add it to the center part of the layout
        this.add("Center",myCanvas);

        // panel on the bottom of the canvas
        Panel p = new Panel();
        this.add("South",p);


		// set up all of the control buttons
        Button perspective = new Button("Perspective");
		p.add(perspective);
		persValue = new TextField("3D",2);
		persValue.setEditable(false);
		p.add(persValue);

		Button walk = new Button("Walk");
		p.add(walk);

		Button stop = new Button("Stop");
		p.add(stop);

		Button rotate = new Button("Rotate");
		p.add(rotate);

		// listener for perspective change requests
        perspective.addActionListener(new ActionListener() {
            int perspective = Camera.PERSPECTIVE3D;

            public void actionPerformed(ActionEvent e) {
                        if (perspective==Camera.PERSPECTIVE3D){
                          perspective   = Camera.PERSPECTIVE2D;
						  persValue.setText("2D");
						  }
			            else{
					      perspective = Camera.PERSPECTIVE3D;
						  persValue.setText("3D");
						  }
				myCamera.setPerspectiveType(perspective);
                myCamera.update();
                            }
                        }
                );


		// listner for walking requests
        walk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                            myRotateBehavior.Stop();
                            myWalkBehavior.Start();
                        }
        });

		// listener for stop requests
        stop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                            myRotateBehavior.Stop();
                            myWalkBehavior.Stop();
                        }
        });

		// listener for rotate requests
        rotate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				    // Rotation is about a point slightly above the origin, at height 0.04.
				    myRotateBehavior.setTarget(new Point3d(0.0,0.04,0.0));
                    myWalkBehavior.Stop();
                    myRotateBehavior.Start();
                    }
        });

		// create the world
     	buildUniverse();
        }

	public static void main(String[] args){

	// MainFrame runs the applet as a standalone 700 by 700 window.
	new MainFrame(new Pool(),700,700);
	} // end main

}
