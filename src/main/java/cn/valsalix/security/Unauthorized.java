/*
 * Maps /unauthorized.jsp to the view under /admin. Because service is overridden rather than doGet
 * or doPost, every HTTP method takes the same forward.
 */
package cn.valsalix.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/unauthorized.jsp")
public class Unauthorized extends HttpServlet {
    private static final long serialVersionUID = 8786673158174518184L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        request.getRequestDispatcher("/admin/unauthorized.jsp").forward(request, response);
    }
}
