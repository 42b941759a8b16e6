/*
 * Reads an Inkscape SVG and passes what it finds in the layers labelled layerName to three hooks,
 * which do nothing unless a subclass overrides them. process reads the root width and height,
 * stores the height, calls handleDocument, then finds every group whose Inkscape groupmode is
 * layer and whose label matches. It walks each such group's children depth first and goes into
 * sub-groups. Paths and images are converted into world coordinates along the way; other elements
 * and text nodes are skipped.
 */
package nl.lorrilio.bubble.level;

import com.badlogic.gdx.math.Vector2;
import com.gemserk.commons.svg.inkscape.SvgDocument;
import com.gemserk.commons.svg.inkscape.SvgInkscapeImage;
import com.gemserk.commons.svg.inkscape.SvgPath;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Walks the paths and images of one Inkscape layer, handing them to the hooks in world
 * coordinates: the document's y grows downwards, so worldY = documentHeight - svgY.
 */
public class SvgLayerProcessor {

	public static final String INKSCAPE_NAMESPACE = "http://www.inkscape.org/namespaces/inkscape";

	private final String layerName;

	private float documentHeight;

	public SvgLayerProcessor(String layerName) {
		this.layerName = layerName;
	}

	public void process(Document document) {
		Element root = document.getDocumentElement();
		// width and height must be plain numbers; a value with a unit makes parseFloat throw.
		SvgDocument svgDocument = new SvgDocument(Float.parseFloat(root.getAttribute("width")), Float.parseFloat(root.getAttribute("height")));
		// Stored before any element is walked, because every y flip reads it.
		documentHeight = svgDocument.getHeight();
		handleDocument(svgDocument, root);

		// The "*" namespace matches g elements in any namespace, and the list also holds nested
		// groups, in document order.
		NodeList groups = root.getElementsByTagNameNS("*", "g");
		for (int i = 0; i < groups.getLength(); i++) {
			Element group = (Element) groups.item(i);
			// When several layers share the label, all of them are processed.
			if ("layer".equals(group.getAttributeNS(INKSCAPE_NAMESPACE, "groupmode")) && layerName.equals(group.getAttributeNS(INKSCAPE_NAMESPACE, "label")))
				processChildren(group);
		}
	}

	private void processChildren(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element element = (Element) node;
			// The name is compared literal first, so a null local name matches no branch and the
			// element is skipped.
			String name = element.getLocalName();
			if ("g".equals(name)) {
				processChildren(element);
			} else if ("path".equals(name)) {
				// Example: in a document 480 high, the SVG point (10, 30) becomes the vertex (10,
				// 450).
				Vector2[] points = SvgPath.parsePathData(element.getAttribute("d"));
				Vector2[] vertices = new Vector2[points.length];
				for (int i = 0; i < points.length; i++)
					vertices[i] = new Vector2(points[i].x, documentHeight - points[i].y);
				// The SvgPath keeps the unflipped SVG points; only vertices are in world space.
				handlePathObject(new SvgPath(element.getAttribute("id"), points), element, vertices);
			} else if ("image".equals(name)) {
				float x = floatAttribute(element, "x");
				float y = floatAttribute(element, "y");
				float width = floatAttribute(element, "width");
				float height = floatAttribute(element, "height");
				// Example: x 100, y 50, width 40, height 20 in a document 480 high gives the
				// centre (120, 420). Scale is always 1 and the angle 0, because transform
				// attributes are not read.
				handleImageObject(new SvgInkscapeImage(x, y, width, height), element, x + width * 0.5f, documentHeight - (y + height * 0.5f), width, height, 1f, 1f, 0f);
			}
		}
	}

	/**
	 * An absent attribute reads as 0, the svg default for x and y.
	 */
	private static float floatAttribute(Element element, String name) {
		String value = element.getAttribute(name);
		return value.length() == 0 ? 0f : Float.parseFloat(value);
	}

	protected void handleDocument(SvgDocument svgDocument, Element documentElement) {
	}

	/**
	 * vertices are a fresh copy in world coordinates, free for the handler to change.
	 */
	protected void handlePathObject(SvgPath svgPath, Element element, Vector2[] vertices) {
	}

	/**
	 * x and y are the image's centre in world coordinates.
	 */
	protected void handleImageObject(SvgInkscapeImage svgImage, Element element, float x, float y, float width, float height, float sx, float sy, float angle) {
	}

}
