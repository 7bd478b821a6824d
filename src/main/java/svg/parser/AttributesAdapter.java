/*
 * Presents the attributes of the element an XmlPullParser is currently on through the SAX
 * Attributes interface. Index-based reads pass straight through to the parser, so their results
 * follow wherever the parser is positioned.
 */
package svg.parser;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

// Wraps an XmlPullParser to emulate an org.xml.sax.Attributes object.
public class AttributesAdapter implements Attributes {
    /**
     * Must be set, and positioned on a start tag, before any index-based method is called; each of
     * those reads this parser directly.
     */
    public XmlPullParser parser;
    public int getIndex(String qName) { return -1;  }
    public String getType(int i)      { return null; }
    public String getValue(String n)  { return null; }
    public int getIndex(String uri, String n) { return -1;   }
    public String getType(String qN)          { return null; }
    public String getValue(String uri, String n) { return null;    }
    public String getType(String uri, String n)  { return null;    }
    public String getValue(int index)            { return this.parser.getAttributeValue(index); }
    public int    getLength()                    { return this.parser.getAttributeCount();      }
    public String getLocalName(int i)            { return this.parser.getAttributeName(i);      }
    /**
     * Joins prefix and name with a colon, e.g. prefix "xlink" and name "href" give "xlink:href";
     * with a null prefix the bare name is returned.
     */
    public String getQName(int i) {
        String attrName = this.parser.getAttributeName(i), prefix = this.parser.getAttributePrefix(i);
        return prefix != null ? (prefix + ":" + attrName) : attrName;
    }
    public String getURI(int i)  { return this.parser.getAttributeNamespace(i); }
}
