/*
 * Parses a path expression into a stack of LocationStep objects, one per segment, and records
 * whether the path starts with '/' and which steps follow '//'. compile shares parsed instances
 * through a static cache keyed by source text. clone copies the step list but drops the text, and
 * toString rebuilds the text from the steps when none is stored.
 */
package xpath;

import com.hp.hpl.sparta.xpath.XPathException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

public final class XPath {
   public static final Hashtable cache = new Hashtable();
   public Stack steps;
   public String expression;
   public boolean absolute;

   public XPath() {
   }

   public XPath(String expression) throws XPathException {
      InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(expression.getBytes()));
      this.steps = new Stack();
      try {
         this.expression = expression;
         PathLexer lexer = new PathLexer(reader);
         // '/' and '.' map to themselves, and the loops below give ':' (58) and '_' (95) type -3.
         // nextToken results are then compared with 47, the code for '/'.
         lexer.charTypes[47] = '/';
         lexer.charTypes[46] = '.';

         char c;
         for (c = 58; c <= 58; ++c) {
            lexer.charTypes[c] = -3;
         }

         for (c = 95; c <= 95; ++c) {
            lexer.charTypes[c] = -3;
         }

         boolean multiLevel;
         // A leading '/' makes the path absolute, and a second '/' marks the first step as
         // multi-level. After each step is built from the shared lexer, the loop checks
         // lexer.tokenType.
         if (lexer.nextToken() == 47) {
            this.absolute = true;
            if (lexer.nextToken() == 47) {
               lexer.nextToken();
               multiLevel = true;
            } else {
               multiLevel = false;
            }
         } else {
            this.absolute = false;
            multiLevel = false;
         }

         LocationStep step = new LocationStep(this, multiLevel, lexer);

         while (true) {
            this.steps.push(step);
            // For "/a//b", step a is pushed, then '/' followed by '/' makes b multi-level, and the
            // end token -1 finishes parsing. Any other token after a step throws XPathException.
            if (lexer.tokenType != 47) {
               if (lexer.tokenType != -1) {
                  throw new XPathException(this, "at end of XPATH expression", lexer, "end of expression");
               }
               return;
            }

            if (lexer.nextToken() == 47) {
               lexer.nextToken();
               multiLevel = true;
            } else {
               multiLevel = false;
            }

            step = new LocationStep(this, multiLevel, lexer);
         }
      } catch (IOException e) {
         throw new XPathException(this, e);
      }
   }

   /**
    * Lookup and insert run under one lock, so callers compiling the same text receive one shared
    * instance, public steps stack included. A parse failure throws before put, so nothing is
    * cached for bad text.
    */
   public static XPath compile(String expression) throws XPathException {
      XPath xpath;
      synchronized (cache) {
         xpath = (XPath) cache.get(expression);
         if (xpath == null) {
            xpath = new XPath(expression);
            cache.put(expression, xpath);
         }
      }

      return xpath;
   }

   @Override
   public final Object clone() {
      Stack steps = this.steps;
      int size = steps.size();
      // Steps are copied by reference, so the clone shares LocationStep objects but has its own
      // stack. Its expression is null, so its toString regenerates the text.
      LocationStep[] copied = new LocationStep[size];
      Enumeration elements = steps.elements();

      int i;
      for (i = 0; i < size; ++i) {
         copied[i] = (LocationStep) elements.nextElement();
      }

      XPath copy = new XPath();
      copy.steps = new Stack();

      for (i = 0; i < size; ++i) {
         copy.steps.addElement(copied[i]);
      }

      copy.absolute = this.absolute;
      copy.expression = null;
      return copy;
   }

   @Override
   public final String toString() {
      if (this.expression == null) {
         StringBuffer buffer = new StringBuffer();
         Enumeration elements = this.steps.elements();
         boolean first = true;

         while (elements.hasMoreElements()) {
            LocationStep step = (LocationStep) elements.nextElement();
            // '/' precedes every step except the first step of a relative path, and multi-level
            // steps get a second '/'. For example, an absolute path with steps a and multi-level b
            // prints "/a//b".
            if (!first || this.absolute) {
               buffer.append('/');
               if (step.multiLevel) {
                  buffer.append('/');
               }
            }

            buffer.append(step.toString());
            first = false;
         }

         this.expression = buffer.toString();
      }

      return this.expression;
   }
}
